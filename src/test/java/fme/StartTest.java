/*
 * Checks the running program as a whole. Form.start launches it once and empties its data, and
 * each test then drives it on the event thread through Form.run. The first test walks
 * fmeFrame.Load, selecting every page in turn and reading back the combo boxes filled from
 * CTabelas. The second waits for Form's dialog-closing thread to record the about dialog's text.
 * The third fills fields in several records and checks what clear_page on IdPromotor empties.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class StartTest {
  @Before
  public void setUp() throws Exception {
    // Only the first call launches the program; later calls only clear CBData and the collected
    // messages, so each test starts from an empty application.
    Form.start();
  }

  @Test
  public void startShowsEveryPageInOrderWithItsRecords() throws Exception {
    String tags = "";
    for (fmePagina p : fmeFrame.Load) tags += p.tag + " ";
    // Each tag is followed by one space, so the expected string ends with a space.
    assertEquals("IdPromotor txt_desc_obj LocInv Qinv txt_fund Financ Doc2 ", tags);
    assertEquals("IdPromotor", fmeFrame.Paginas.getTag());
    for (int i = 0; i < fmeFrame.Load.size(); i++) {
      final int k = i;
      // The index is copied to a final local because the lambda can only capture effectively final
      // variables.
      Form.run(() -> fmeMain.frame.select_page(k));
      DefaultFrame f = fmeFrame.Load.elementAt(i).frame;
      assertTrue(f.isShowing());
      assertFalse(f.get_text().trim().isEmpty());
    }
    Frame_IdPromotor id = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    // Each of these lists holds one item more than its table has rows.
    assertEquals(CTabelas.Distritos.data_table.size() + 1, id.getJComboBox_Distrito().getItemCount());
    assertEquals(CTabelas.Concelhos.data_table.size() + 1, id.getJComboBox_Concelho().getItemCount());
    assertEquals(3, id.getJComboBox_Beneficiario().getItemCount());
    Frame_LocInv loc = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
    assertEquals(CTabelas.datai.data_table.size() + 1, loc.getJComboBox_initComp().getItemCount());
    assertTrue(CBData.Promotor.started && CBData.DescInd.started && CBData.Doc2.started && CBData.mob.started);
    assertFalse(CBData.Params.started || CBData.Grupo.started || CBData.Doc1.started);
  }

  @Test
  public void aboutOpens() throws Exception {
    Form.run(() -> new fmeAcerca());
    // The dialog is closed by Form's polling thread, which looks every 50 ms, so this waits up to
    // 40 × 50 ms = 2 s for its text.
    for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
    assertTrue(Form.mensagens.toString().contains("Vers\u00e3o 3.07"));
  }

  @Test
  public void clearPageEmptiesAFilledPage() throws Exception {
    Form.escrever(CBData.Promotor, "nome", "Quinta do Vale");
    Form.escrever(CBData.DadosGerais, "ano_cand", "2013");
    // Entering a CAE code in row 0 also numbers that row, so n_ordem becomes "1".
    Form.run(() -> CBData.PromCae.handler.setValueAt("01111", 0, 0));
    assertEquals("1", CBData.PromCae.getColValue("n_ordem", 0));
    Form.run(() -> ((Pagina_Base) fmeFrame.Paginas.getPage("IdPromotor")).clear_page());
    assertEquals("", CBData.Promotor.getByName("nome").v);
    assertEquals("", ((Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor")).getJTextField_Nome().getText());
    assertTrue(CBData.PromCae.isEmpty());
    // Unlike nome, ano_cand reads "2014" after clear_page, although "2013" was typed.
    assertEquals("2014", CBData.DadosGerais.getByName("ano_cand").v);
  }
}
