package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class ValidationTest {
  @Before
  public void setUp() throws Exception {
    Form.start();
  }

  /** A cell edit as the table makes it: the cell's editor is prepared for the row, then the value stored. */
  static void celula(CBTabela t, String tag, int row, String v) throws Exception {
    Form.run(() -> {
      int c = 0;
      while (t.cols[t.handler.vis[c]].col_tag != tag) c++;
      JTable j = t.handler.j;
      Component e = j.getCellEditor(row, c).getTableCellEditorComponent(j, j.getValueAt(row, c), true, row, c);
      if (e instanceof JComboBox) j.getCellEditor(row, c).cancelCellEditing();
      t.handler.setValueAt(v, row, c);
    });
  }

  static void campo(CBRegisto r, String tag, String v) throws Exception {
    Form.run(() -> {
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
    celula(CBData.PromCae, "cae", 0, "01210");
    celula(CBData.PromCae, "perc", 0, "100");
    for (CHCampo c : CBData.DescInd.Campos) Form.escrever(CBData.DescInd, c.tag, "Texto de " + c.tag);
    campo(CBData.operacao, "locarea", "01");
    campo(CBData.operacao, "data_i", "01");
    campo(CBData.operacao, "data_f", "05");
    Form.escrever(CBData.operacao, "initInv", "2012-01-01");
    Form.escrever(CBData.operacao, "endInv", "2014-06-30");
    CBTabela p = CBData.preds;
    celula(p, "n_local", 0, "1");
    celula(p, "zona_homogenea", 0, "Z1");
    celula(p, "n_parc", 0, "1234567890123");
    celula(p, "desc_d", 0, "Agro");
    celula(p, "apoio_d", 0, CTabelas.apoio.lookup(0, "23", 1));
    celula(p, "concelho_d", 0, "Lisboa");
    celula(p, "freguesia_d", 0, CTabelas.Freguesias.data_table.stream().filter(r -> r[2].equals("1106")).findFirst().get()[1]);
    CBTabela q = CBData.qinv;
    celula(q, "n_local", 0, "1");
    celula(q, "desp_novo", 0, CTabelas.inp.lookup(0, "44", 1));
    celula(q, "desc", 0, "Muro do socalco norte");
    celula(q, "comp", 0, "10");
    celula(q, "alt", 0, "2");
    celula(q, "larg", 0, "0,5");
    celula(q, "val_unit", 0, "50");
    celula(q, "taxa", 0, "23");
    celula(q, "data", 0, "2013/05");
    campo(CBData.Doc2, "manter", "1");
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
    assertEquals("", msgs());
    assertTrue(CBData.valid);
    assertTrue(CBData.xml_parser.root.xmlPrint().contains("<valido>1</valido>"));

    celula(CBData.PromCae, "perc", 0, "60");
    celula(CBData.PromCae, "cae", 1, "01111");
    celula(CBData.PromCae, "perc", 1, "30");
    assertFalse(CBData.valid);
    assertTrue(msgs().contains("correspondentes a 100% da atividade"));
    celula(CBData.PromCae, "perc", 0, "40");
    celula(CBData.PromCae, "perc", 1, "60");
    assertTrue(msgs().contains("por ordem decrescente de % - (40,00 < 60,00)"));
    celula(CBData.PromCae, "perc", 0, "70");
    celula(CBData.PromCae, "perc", 1, "30");

    celula(CBData.preds, "n_parc", 0, "123");
    assertTrue(msgs().contains("Linha 1: Formato de parcel\u00e1rio incorrecto"));
    celula(CBData.preds, "n_parc", 0, "9000000000001");
    assertTrue(msgs().contains("o primeiro d\u00edgito n\u00e3o pode ser 9"));
    celula(CBData.preds, "n_parc", 0, "1234567890123");

    celula(CBData.qinv, "alt", 0, "3,5");
    celula(CBData.qinv, "larg", 0, "0,9");
    celula(CBData.qinv, "val_unit", 0, "50");
    celula(CBData.qinv, "taxa", 0, "23");
    String t = msgs();
    assertTrue(t, t.contains("[Aviso] Linha 1: Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura m\u00e9dia n\u00e3o deve ser superior a 0,7 m."));
    assertFalse(t, t.contains("[Erro]"));
    assertTrue(CBData.valid);
    celula(CBData.qinv, "larg", 0, "0,5");
    celula(CBData.qinv, "val_unit", 0, "50");
    celula(CBData.qinv, "taxa", 0, "23");
    assertEquals("", msgs());
  }
}
