/*
 * JUnit tests that drive the IdPromotor and LocInv pages through Form, either writing into records
 * or clicking components on the event thread, and then check both the record values and the
 * widgets. They cover the inputs the validators refuse and how dependent lists narrow: district to
 * municipality, and beneficiary type to ITI areas. They also cover how checkbox groups enable one
 * another and how the VAT regime clears the CAE table. Dialog text is polled from Form.mensagens.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

/*
 * Campos, validadores e listas das paginas IdPromotor e LocInv (FieldsTest.java)
 */

public class FieldsTest
{
  Frame_IdPromotor p;
  Frame_LocInv l;

  @Before public void setUp() throws Exception {
    Form.start();
    // Both page frames are looked up by tag after Form.start has built the pages.
    p = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    l = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
  }

  /** Escreve um valor que o campo deve recusar: fica o ultimo valor bom. */
  static void recusa(CBRegisto r, String tag, String v, String bom) throws Exception {
    // fail throws an AssertionError, which the catch of Exception does not take, so an accepted
    // value fails the test; a refusal is then checked to leave bom in the record.
    try {
      Form.escrever(r, tag, v);
      fail(tag + " aceitou " + v);
    } catch (Exception e) {
      assertEquals(bom, r.getByName(tag).v);
    }
  }

  /** Codigos das escolhas de uma lista. */
  static Vector<String> codigos(JComboBox c, CTabela t) {
    Vector<String> v = new Vector<String>();
    for (int i = 0; i < c.getItemCount(); i++)
      if (!c.getItemAt(i).equals("")) v.add(t.lookup(t.dCol, c.getItemAt(i).toString(), t.cCol));
    return v;
  }

  static String aceita(CFType vld, String v) {
    vld.setString(v);
    // Returns the validator's normalised text, or null when it set erro; for example, "1.234,5"
    // comes back as "1234.50".
    return vld.erro == null ? vld.getString() : null;
  }

  @Test public void nifECodigoPostal() throws Exception {
    // Expects Form.start to leave a clean form.
    assertFalse(CBData.dirty);
    Form.escrever(CBData.Promotor, "nif", "123456789");
    assertTrue(CBData.dirty);
    recusa(CBData.Promotor, "nif", "123456780", "123456789");
    assertEquals("123456789", p.getJTextField_NIF().getText());
    Form.escrever(CBData.Promotor, "cod_postal", "1000-001");
    recusa(CBData.Promotor, "cod_postal", "1000", "1000-001");
    // ao sair do campo a recusa e explicada numa mensagem
    Form.run(() -> {
      p.getJTextField_CodPostal().setText("1000");
      p.getJTextField_CodPostal().getInputVerifier().verify(p.getJTextField_CodPostal());
    });
    // Polls up to 40 times every 50 ms, about two seconds, for the message.
    for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
    assertTrue(Form.mensagens.toString(), Form.mensagens.toString().contains("Código postal"));
    assertEquals("1000-001", p.getJTextField_CodPostal().getText());
  }

  @Test public void validadores() {
    // VLD_VALOR_0 accepts both "1.234,5" and "12.5" and gives two decimals with a point.
    assertEquals("1234.50", aceita(CFLib.VLD_VALOR_0, "1.234,5"));
    assertEquals("12.50", aceita(CFLib.VLD_VALOR_0, "12.5"));
    assertNull(aceita(CFLib.VLD_VALOR_0, "12a"));
    // Refused: a percentage over 100, a decimal in an integer, 30 February, month 13, the phone
    // "21 123" and the e-mail "a@b".
    assertNull(aceita(CFLib.VLD_PERC, "100,01"));
    assertNull(aceita(CFLib.VLD_INT, "12.0"));
    assertNull(aceita(CFLib.VLD_DATA, "2013-02-30"));
    assertEquals("2013/05", aceita(CFLib.VLD_ANO_MES, "2013/05"));
    assertNull(aceita(CFLib.VLD_ANO_MES, "2013/13"));
    assertNull(aceita(CFLib.VLD_TELEFONE, "21 123"));
    assertNull(aceita(CFLib.VLD_EMAIL, "a@b"));
  }

  @Test public void anoCandidaturaEAutorizo() throws Exception {
    CFType_AnoCand ano = CFLib.VLD_ANO_CAND;
    // A new form starts with ano_cand at the validator's ano_final.
    assertEquals("" + ano.ano_final, CBData.DadosGerais.getByName("ano_cand").v);
    Form.escrever(CBData.DadosGerais, "ano_cand", "" + ano.ano_inicial);
    // A year past ano_final is refused, and ano_inicial stays in place.
    recusa(CBData.DadosGerais, "ano_cand", "" + (ano.ano_final + 1), "" + ano.ano_inicial);
    Form.run(() -> p.getJCheckBox_AutSim().doClick());
    assertEquals("1", CBData.DadosGerais.getByName("autorizo").v);
    // CBData.clear brings ano_final back into the field and unticks autorizo.
    Form.run(() -> CBData.clear());
    assertEquals("" + ano.ano_final, p.getjTextField_AnoCand().getText());
    assertFalse(p.getJCheckBox_AutSim().isSelected());
  }

  @Test public void distritoEConcelho() throws Exception {
    Form.run(() -> p.getJComboBox_Distrito().setSelectedItem("Lisboa"));
    // Choosing Lisboa narrows the municipalities to five ConcelhosF1 codes.
    assertEquals("[1106, 1109, 1111, 1113, 1114]", codigos(p.getJComboBox_Concelho(), CTabelas.ConcelhosF1).toString());
    // With the district cleared, picking a municipality fills the rest: 1113 gives district 11,
    // Lisboa in the combo, NUTS II PT16 and NUTS III PT16B with their descriptions.
    Form.run(() -> p.getJComboBox_Distrito().setSelectedItem(""));
    Form.run(() -> p.getJComboBox_Concelho().setSelectedItem("Torres Vedras"));
    CBRegisto r = CBData.Promotor;
    assertEquals("1113", r.getByName("concelho").v);
    assertEquals("11", r.getByName("distrito").v);
    assertEquals("Lisboa", p.getJComboBox_Distrito().getSelectedItem());
    assertEquals("PT16", r.getByName("nuts_ii").v);
    assertEquals(CTabelas.NUTS_II.getDesign("PT16"), p.getJTextField_RegiaoD().getText());
    assertEquals("PT16B", r.getByName("nuts_iii").v);
    assertEquals(CTabelas.NUTS_III.getDesign("PT16B"), r.getByName("nuts_iii_d").v);
    assertFalse(r.getByName("nuts_iii_d").isEmpty());
  }

  @Test public void tipoPromotorItisEPessoa() throws Exception {
    JComboBox b = p.getJComboBox_Beneficiario();
    Form.run(() -> b.setSelectedItem(CTabelas.Beneficiario.getDesign("01")));
    // Beneficiary type 01 limits the areas to four codes and forces pessoa_sgcol to 0, ticking
    // colectiva1 and disabling Singular1.
    assertEquals("[02, 03, 05, 07]", codigos(l.getJComboBox_locarea(), CTabelas._itiF1).toString());
    assertEquals("0", CBData.Promotor.getByName("pessoa_sgcol").v);
    assertTrue(p.getJCheckBox_colectiva1().isSelected());
    assertFalse(p.getJCheckBox_Singular1().isEnabled());
    assertTrue(p.getJCheckBox_Singular().isEnabled());
    Form.run(() -> b.setSelectedItem(CTabelas.Beneficiario.getDesign("02")));
    // Type 02 offers eleven areas; clicking Singular1 then stores pessoa_sc 0 and ticks and locks
    // Singular, and a blank type empties the list.
    assertEquals(11, codigos(l.getJComboBox_locarea(), CTabelas._itiF1).size());
    Form.run(() -> p.getJCheckBox_Singular1().doClick());
    assertEquals("0", CBData.Promotor.getByName("pessoa_sc").v);
    assertTrue(p.getJCheckBox_Singular().isSelected());
    assertFalse(p.getJCheckBox_Singular().isEnabled());
    Form.run(() -> b.setSelectedItem(""));
    assertEquals(0, codigos(l.getJComboBox_locarea(), CTabelas._itiF1).size());
  }

  @Test public void regimeIva() throws Exception {
    Form.run(() -> p.getJCheckBox_PR().doClick());
    assertEquals("2", CBData.RegimeIva.getByName("regime_iva").v);
    assertTrue(p.getJTextField_Taxa().isVisible());
    // For each of RN, art2 and art53, starting from AR with a CAE typed in, the click hides the
    // rate field, empties PromCae and disables its table.
    for (JCheckBox c : new JCheckBox[] {p.getJCheckBox_RN(), p.getJCheckBox_art2(), p.getJCheckBox_art53()}) {
      Form.run(() -> p.getJCheckBox_AR().doClick());
      CBData.PromCae.setColValue("cae", 0, "11021");
      Form.run(() -> c.doClick());
      assertFalse(p.getJTextField_Taxa().isVisible());
      assertTrue(CBData.PromCae.isEmpty());
      assertFalse(p.getJTable_CAE().isEnabled());
    }
    // Ticking np sets iva to 1, clears regime_iva and disables the regime boxes.
    Form.run(() -> p.getJCheckBox_np().doClick());
    assertEquals("1", CBData.RegimeIva.getByName("iva").v);
    assertEquals("", CBData.RegimeIva.getByName("regime_iva").v);
    assertFalse(p.getJCheckBox_AR().isEnabled());
    assertFalse(p.getJCheckBox_art53().isEnabled());
  }

  @Test public void datasDoInvestimento() throws Exception {
    Form.escrever(CBData.operacao, "initInv", "2010-05-01");
    for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
    // A start date before 26/01/2011 is refused with a message naming that date, and both the
    // record and the field end empty.
    assertTrue(Form.mensagens.toString(), Form.mensagens.toString().contains("26/01/2011"));
    assertEquals("", CBData.operacao.getByName("initInv").v);
    assertEquals("", l.getJTextField_initInv().getText());
    Form.escrever(CBData.operacao, "initInv", "2012-05-01");
    // An end date before the start is dropped; one after it is kept.
    Form.escrever(CBData.operacao, "endInv", "2012-04-30");
    assertEquals("", CBData.operacao.getByName("endInv").v);
    Form.escrever(CBData.operacao, "endInv", "2013-04-30");
    assertEquals("2013-04-30", CBData.operacao.getByName("endInv").v);
  }

  @Test public void inicioDeCompromisso() throws Exception {
    Form.run(() -> l.getJComboBox_initComp().setSelectedItem(CTabelas.datai.getDesign("05")));
    // Start code 05 enables only the first declaration box, and ticking it stores declara 1.
    assertEquals("05", CBData.operacao.getByName("data_i").v);
    assertTrue(l.jCheckBox_initComp_Sim.isEnabled());
    assertFalse(l.jCheckBox_initComp_Sim2.isEnabled());
    Form.run(() -> l.jCheckBox_initComp_Sim.doClick());
    assertEquals("1", CBData.operacao.getByName("declara").v);
    // Code 10 disables and unticks that box, clears declara and enables endComp_Nao2.
    Form.run(() -> l.getJComboBox_initComp().setSelectedItem(CTabelas.datai.getDesign("10")));
    assertFalse(l.jCheckBox_initComp_Sim.isEnabled());
    assertFalse(l.jCheckBox_initComp_Sim.isSelected());
    assertEquals("", CBData.operacao.getByName("declara").v);
    assertTrue(l.jCheckBox_endComp_Nao2.isEnabled());
  }

  @Test public void textosEVisto() throws Exception {
    Form.escrever(CBData.DescInd, "txt_desc_obj", "Objetivos\nda operação");
    Form.run(() -> ((Frame_Doc2) fmeFrame.Paginas.getPage("Doc2")).getJCheckBox_Visto().doClick());
    // Moving to another page must keep the text and the Visto tick; a second click empties manter.
    Form.run(() -> fmeMain.frame.select_page("Qinv"));
    assertEquals("Objetivos\nda operação", CBData.DescInd.getByName("txt_desc_obj").v);
    assertEquals("1", CBData.Doc2.getByName("manter").v);
    Form.run(() -> ((Frame_Doc2) fmeFrame.Paginas.getPage("Doc2")).getJCheckBox_Visto().doClick());
    assertTrue(CBData.Doc2.getByName("manter").isEmpty());
  }
}
