/*
 * Checks validation of the started program. campo sets a field, runs its check and then on_update,
 * as a user change would. completa fills every page through campo, Form.escrever and Form.celulas.
 * msgs runs fmeFrame.validar on the event thread and returns its text, which is empty when nothing
 * is reported. The tests press the shortcut from a table, list the faults of an empty application
 * by page, and break a complete application one fault at a time.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class ValidationTest {
  @Before
  public void setUp() throws Exception {
    Form.start();
  }

  static void campo(CBRegisto r, String tag, String v) throws Exception {
    Form.run(() -> {
      // The order matters: the value is set, then checked, then passed to on_update so dependent
      // fields follow.
      r.getByName(tag).setStringValue(v);
      r.getByName(tag).vldOnline();
      r.on_update(tag);
    });
  }

  /** An application with every page filled in correctly. */
  static void completa() throws Exception {
    campo(CBData.DadosGerais, "autorizo", "1");
    campo(CBData.Promotor, "tipoProm", "02");
    campo(CBData.Promotor, "pessoa_sgcol", "0");
    campo(CBData.Promotor, "pessoa_sc", "1");
    Form.escrever(CBData.Promotor, "nif", "123456789");
    Form.escrever(CBData.Promotor, "nifap", "1234567");
    Form.escrever(CBData.Promotor, "nome", "Quinta do Vale");
    Form.escrever(CBData.Promotor, "morada", "Rua Direita 1");
    Form.escrever(CBData.Promotor, "localidade", "Lisboa");
    Form.escrever(CBData.Promotor, "cod_postal", "1000-001");
    Form.escrever(CBData.Promotor, "loc_postal", "Lisboa");
    campo(CBData.Promotor, "concelho", "1106");
    Form.escrever(CBData.Promotor, "telefone", "212345678");
    Form.escrever(CBData.Promotor, "email", "quinta@exemplo.pt");
    campo(CBData.RegimeIva, "regime_iva", "0");
    // Code and percentage go in separate calls, so each cell passes through its own editor.
    Form.celulas(CBData.PromCae, 0, "cae", "01210");
    Form.celulas(CBData.PromCae, 0, "perc", "100");
    // Every DescInd field gets a text of its own.
    for (CHCampo c : CBData.DescInd.Campos) Form.escrever(CBData.DescInd, c.tag, "Texto de " + c.tag);
    campo(CBData.operacao, "locarea", "01");
    campo(CBData.operacao, "data_i", "01");
    campo(CBData.operacao, "data_f", "05");
    Form.escrever(CBData.operacao, "initInv", "2012-01-01");
    Form.escrever(CBData.operacao, "endInv", "2014-06-30");
    CBTabela p = CBData.preds;
    Form.celulas(p, 0, "n_local", "1");
    Form.celulas(p, 0, "zona_homogenea", "Z1");
    Form.celulas(p, 0, "n_parc", "1234567890123");
    // desc_d and concelho_d come before apoio_d and freguesia_d, whose lists depend on them in the
    // same row.
    Form.celulas(p, 0, "desc_d", "Agro");
    Form.celulas(p, 0, "apoio_d", CTabelas.apoio.lookup(0, "23", 1));
    Form.celulas(p, 0, "concelho_d", "Lisboa");
    // Picks the first parish whose concelho code is 1106, the same concelho as the promoter.
    Form.celulas(p, 0, "freguesia_d", CTabelas.Freguesias.data_table.stream().filter(r -> r[2].equals("1106")).findFirst().get()[1]);
    CBTabela q = CBData.qinv;
    // Refers to local 1, entered on the LocInv row above.
    Form.celulas(q, 0, "n_local", "1");
    Form.celulas(q, 0, "desp_novo", CTabelas.inp.lookup(0, "44", 1));
    Form.celulas(q, 0, "desc", "Muro do socalco norte");
    Form.celulas(q, 0, "comp", "10");
    Form.celulas(q, 0, "alt", "2");
    Form.celulas(q, 0, "larg", "0,5");
    Form.celulas(q, 0, "val_unit", "50");
    Form.celulas(q, 0, "taxa", "23");
    Form.celulas(q, 0, "data", "2013/05");
    campo(CBData.Doc2, "manter", "1");
  }

  /** One press of the menu's shortcut validates with the focus in a table. */
  @Test
  public void shortcutValidatesFromATable() throws Exception {
    for (CBTabela t : new CBTabela[] {CBData.PromCae, CBData.qinv}) {
      JTable j = t.handler.j;
      Form.mensagens.clear();
      Form.run(() -> {
        fmeMain.frame.select_page(t.getPagina());
        j.changeSelection(0, 1, false, false);
        j.requestFocusInWindow();
      });
      // F8 is sent straight to the focused table; the check below expects exactly one dialog, so
      // one press validates once.
      Form.run(() -> j.dispatchEvent(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F8, KeyEvent.CHAR_UNDEFINED)));
      // Waits up to 2 s for the polling thread to collect the dialog.
      for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
      assertEquals(t.tag, 1, Form.mensagens.size());
    }
  }

  static String msgs() throws Exception {
    CHValid_Grp[] g = new CHValid_Grp[1];
    Form.run(() -> g[0] = fmeFrame.validar());
    return g[0].texto("");
  }

  @Test
  public void emptyApplicationListsRequiredFieldsByPage() throws Exception {
    String t = msgs();
    assertFalse(CBData.valid);
    assertTrue(t, t.contains("1 - Caracteriza\u00e7\u00e3o do Promotor\n"));
    assertTrue(t, t.contains("[Erro] N\u00ba de Identifica\u00e7\u00e3o Fiscal - Preenchimento obrigat\u00f3rio"));
    assertTrue(t, t.contains("[Erro] ITI - Preenchimento obrigat\u00f3rio"));
    assertTrue(t, t.contains("7 - Compromisso"));
    assertTrue(t.indexOf("1 - Caracteriza") < t.indexOf("3 - Localiza"));
  }

  @Test
  public void completeApplicationIsValidAndEachFaultIsTold() throws Exception {
    completa();
    // A complete application gives no text, is marked valid, and its XML carries valido 1.
    assertEquals("", msgs());
    assertTrue(CBData.valid);
    assertTrue(CBData.xml_parser.root.xmlPrint().contains("<valido>1</valido>"));

    Form.celulas(CBData.PromCae, 0, "perc", "60");
    Form.celulas(CBData.PromCae, 1, "cae", "01111");
    Form.celulas(CBData.PromCae, 1, "perc", "30");
    assertFalse(CBData.valid);
    // 60 + 30 = 90, which is short of 100 %.
    assertTrue(msgs().contains("correspondentes a 100% da atividade"));
    Form.celulas(CBData.PromCae, 0, "perc", "40");
    Form.celulas(CBData.PromCae, 1, "perc", "60");
    // The percentages must fall from row to row, and the message shows both values.
    assertTrue(msgs().contains("por ordem decrescente de % - (40,00 < 60,00)"));
    Form.celulas(CBData.PromCae, 0, "perc", "70");
    // 70 and 30 restore a valid pair.
    Form.celulas(CBData.PromCae, 1, "perc", "30");

    Form.celulas(CBData.preds, 0, "n_parc", "123");
    // Three digits are not a valid parcel number.
    assertTrue(msgs().contains("Linha 1: Formato de parcel\u00e1rio incorrecto"));
    Form.celulas(CBData.preds, 0, "n_parc", "9000000000001");
    assertTrue(msgs().contains("o primeiro d\u00edgito n\u00e3o pode ser 9"));
    // The valid 13-digit number is put back.
    Form.celulas(CBData.preds, 0, "n_parc", "1234567890123");

    // Higher and wider walls trigger only a warning; with no [Erro], the application stays valid.
    Form.celulas(CBData.qinv, 0, "alt", "3,5");
    Form.celulas(CBData.qinv, 0, "larg", "0,9");
    Form.celulas(CBData.qinv, 0, "val_unit", "50");
    Form.celulas(CBData.qinv, 0, "taxa", "23");
    String t = msgs();
    assertTrue(t, t.contains("[Aviso] Linha 1: Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura m\u00e9dia n\u00e3o deve ser superior a 0,7 m."));
    assertFalse(t, t.contains("[Erro]"));
    assertTrue(CBData.valid);
    Form.celulas(CBData.qinv, 0, "larg", "0,5");
    Form.celulas(CBData.qinv, 0, "val_unit", "50");
    Form.celulas(CBData.qinv, 0, "taxa", "23");
    // With larg back at 0,5 the warning is gone and the text is empty again.
    assertEquals("", msgs());
  }
}
