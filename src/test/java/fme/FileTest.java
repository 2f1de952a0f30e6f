/*
 * JUnit round-trip tests for saving and opening. preencher fills every page through Form as a user
 * would, and gravarNovoAbrir saves to a temporary file, clears with novo and reads the file back.
 * xml snapshots each handler's XML before and after, so the two arrays can be compared element by
 * element. Other tests check that a zip without the XML entry is refused without touching the
 * form, and that a file marked with a newer version still loads with a warning. One test checks
 * that confirmar asks only while changes are unsaved.
 */
package fme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*
 * Gravar e abrir uma candidatura: a candidatura preenchida em todas as paginas volta
 * igual depois de gravada, de "Novo" e de aberta.
 */
public class FileTest {
  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Before public void start() throws Exception {
    Form.start();
  }

  // escolha numa lista de um campo, como o utilizador a faz
  static void escolher(CBRegisto r, String tag, String codigo) throws Exception {
    Form.run(() -> {
      CHCampo_Combo c = (CHCampo_Combo) r.getByName(tag);
      // Selects the design text for the code, so the combo's listeners run as for a user's choice.
      c.c.setSelectedItem(c.tab().getDesign(codigo));
    });
  }

  // clique na caixa i de uma opcao
  static void marcar(CBRegisto r, String tag, int i) throws Exception {
    // caixas is indexed from 0, and doClick fires the same listeners as a mouse click.
    Form.run(() -> ((CHCampo_Opt) r.getByName(tag)).caixas.elementAt(i).doClick());
  }

  /** Todas as paginas; regime 2 = Pro-rata (40), 1 = Regime Normal. */
  static void preencher(int regime) throws Exception {
    CBRegisto p = CBData.Promotor, o = CBData.operacao, d = CBData.DescInd;
    Form.escrever(CBData.DadosGerais, "ano_cand", "2013");
    marcar(CBData.DadosGerais, "autorizo", 0);
    escolher(p, "tipoProm", "02");
    marcar(p, "pessoa_sgcol", 0);
    escolher(p, "estado_civil", "1");
    // The values include &, <, > and accented letters, so they must survive escaping and encoding
    // for the reopened XML to compare equal.
    String[] t = {"nif", "501442600", "nifap", "1234567", "nome", "Quinta & Filhos <Lda>", "morada", "Rua da Ponte, 5",
        "localidade", "Arouca", "cod_postal", "4540-123", "loc_postal", "AROUCA", "telefone", "256000000",
        "telefax", "256000001", "email", "q@quinta.pt", "url", "www.quinta.pt", "resp_nome", "Ana Sá",
        "resp_funcao", "Gerente", "resp_telefone", "912345678", "resp_email", "ana@quinta.pt"};
    for (int i = 0; i < t.length; i += 2) Form.escrever(p, t[i], t[i + 1]);
    escolher(p, "concelho", "0104");
    // regime is used as the index of the box that is clicked.
    marcar(CBData.RegimeIva, "regime_iva", regime);
    if (regime == 2) Form.escrever(CBData.RegimeIva, "pro_rata", "40");
    Form.celulas(CBData.PromCae, 0, "cae", "01120", "perc", "60");
    Form.celulas(CBData.PromCae, 1, "cae", "01111", "perc", "40");
    Form.escrever(d, "txt_desc_obj", "Recuperar muros\ne charcas");
    Form.escrever(d, "txt_fund", "Fundamentação: ação 2.4");
    Form.escrever(d, "txt_desp", "Orçamentos em anexo");
    Form.escrever(d, "txt_outros", "Sem outros comentários");
    escolher(o, "locarea", "05");
    escolher(o, "data_i", "05");
    marcar(o, "declara", 0);
    escolher(o, "data_f", "05");
    Form.escrever(o, "initInv", "2012-03-01");
    Form.escrever(o, "endInv", "2013-10-31");
    Form.celulas(CBData.preds, 0, "n_local", "1", "zona_homogenea", "ZH1", "n_parc", "1234567890123", "desc_d", "Agro",
        "apoio_d", "Manutenção de muros de pedra seca", "concelho_d", "Arouca", "freguesia_d", "Albergaria da Serra");
    Form.celulas(CBData.preds, 1, "n_local", "2", "zona_homogenea", "ZH2", "n_parc", "1234567890124-001", "desc_d", "Agro",
        "apoio_d", "Conservação de charcas temporárias mediterrânicas", "concelho_d", "Arouca", "freguesia_d", "Alvarenga");
    CBTabela q = CBData.qinv;
    // The expected totals fit quantity times unit price per row: 10 × 1.5 × 0.6 × 50 = 450, 100 ×
    // 2.5 = 250 and 3 × 100 = 300, sum 1000. With pro-rata 40, 60% of each row's VAT is added: row
    // 0 gives 450 + 0.6 × 103.5 = 512.1, and the total is 1092.40.
    Form.celulas(q, 0, "n_local", "1", "desp_novo", "Recuperação de muros e muretes de pedra solta", "desc", "Muro norte",
        "comp", "10", "alt", "1,5", "larg", "0.6", "val_unit", "50");
    Form.celulas(q, 1, "n_local", "2", "desp_novo", "Recuperação de currais e malhadas de montanha", "desc", "Curral",
        "unid_d", "Metro", "comp", "100", "val_unit", "2,5");
    Form.celulas(q, 2, "n_local", "1", "desp_novo", "Sinalização e informação", "desc", "Placas", "unid_d", "Unidade",
        "quant", "3", "val_unit", "100");
    String[] taxa = {"23", "13", "6"}, data = {"2012/06", "2013/02", "2013/05"};
    for (int r = 0; r < 3; r++) {
      // Rates are written only under pro-rata; dates use the year/month form.
      if (regime == 2) Form.celulas(q, r, "taxa", taxa[r]);
      Form.celulas(q, r, "data", data[r]);
    }
    marcar(CBData.Doc2, "manter", 0);
  }

  /**
   * Registos e tabelas como se gravam. Os valores comparam-se sem o zero final (calcTotal escreve
   * 310.8, a coluna le 310.80) e, sem IVA, sem inv_c: a coluna esta escondida e ao ler calcTotal
   * iguala-a a inv_s.
   */
  static String[] xml() {
    XMLDataHandler[] h = XMLParser.handlers();
    String[] s = new String[h.length];
    for (int i = 0; i < h.length; i++) {
      // Drops a trailing zero after one decimal before "<", so "310.80<" becomes "310.8<".
      s[i] = h[i] == null ? "" : h[i].xmlPrint().replaceAll("(\\.\\d)0<", "$1<");
      if (!CBData.qinv._iva) s[i] = s[i].replaceAll("<inv_c>.*</inv_c>", "");
    }
    return s;
  }

  /** Grava (Gravar), faz "Novo" e abre o ficheiro: devolve os registos e tabelas de antes e de depois. */
  String[][] gravarNovoAbrir() throws Exception {
    File f = new File(tmp.getRoot(), "cand." + CBData.isolada);
    // LastFile is preset, so gravar(false) writes straight to the temporary file without a dialog.
    fmeMain.LastFile = f;
    Form.run(() -> assertTrue(fmeMain.frame.gravar(false)));
    String[] antes = xml();
    assertFalse(CBData.dirty);
    // After the save nothing is dirty, so novo clears the form without asking.
    Form.run(() -> fmeMain.frame.novo());
    assertEquals("", CBData.Promotor.getByName("nif").v);
    assertTrue(CBData.qinv.isEmpty());
    // ler is called directly, bypassing abrir's file chooser.
    Form.run(() -> fmeFrame.ler(f));
    return new String[][] {antes, xml()};
  }

  @Test public void reopensEveryPageAsSaved() throws Exception {
    preencher(2);
    String[][] x = gravarNovoAbrir();
    assertArrayEquals(x[0], x[1]);
    // The last handler's XML must carry row 0's pro-rata inv_c, 512.1.
    assertTrue(x[1][XMLParser.handlers().length - 1].contains("<inv_c>512.1</inv_c>"));
    Frame_IdPromotor ip = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    assertEquals("501442600", ip.getJTextField_NIF().getText());
    assertTrue(ip.getJCheckBox_PR().isSelected() && ip.getJTextField_Taxa().isVisible());
    assertEquals("40.00", ip.getJTextField_Taxa().getText());
    assertEquals("Casado", ip.getJComboBox_Estado_civil().getSelectedItem());
    assertEquals("1092.40", ((Frame_LocInv) fmeFrame.Paginas.getPage("LocInv")).getJTextField_invTotal().getText());
    assertEquals("Alvarenga", CBData.preds.handler.j.getValueAt(1, 6));
    // With VAT the investment table shows 14 columns.
    assertEquals(14, CBData.qinv.handler.j.getColumnCount());
  }

  @Test public void reopensRegimeNormal() throws Exception {
    preencher(1);
    String[][] x = gravarNovoAbrir();
    assertArrayEquals(x[0], x[1]);
    // Without VAT the total is the plain sum 450 + 250 + 300.
    assertEquals("1000.00", CBData.operacao.getByName("invTotal").v);
  }

  /** A zip without an application leaves the form, its folder and the current file as they were. */
  @Test public void zipWithoutApplicationKeepsTheForm() throws Exception {
    Form.escrever(CBData.Promotor, "nome", "Quinta");
    File a = new File(tmp.getRoot(), "a.zip"), outro = new File(tmp.getRoot(), "outro.zip");
    fmeMain.LastFile = a;
    Form.run(() -> assertTrue(fmeMain.frame.gravar(false)));
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(outro))) {
      // The zip's only entry is a text file, so ler's first pass finds no candidatura and throws
      // before clearing anything.
      z.putNextEntry(new ZipEntry("leia-me.txt"));
    }
    File pasta = fmeMain.TempFolder;
    Exception[] e = new Exception[1];
    try {
      Form.run(() -> fmeFrame.ler(outro));
    } catch (Exception ex) {
      e[0] = ex;
    }
    // e[0] stays null if ler does not throw, and this line then ends the test with a
    // NullPointerException.
    assertEquals("O ficheiro não contém uma candidatura.", e[0].getMessage());
    assertEquals("Quinta", CBData.Promotor.getByName("nome").v);
    assertEquals(a, fmeMain.LastFile);
    assertEquals(pasta, fmeMain.TempFolder);
  }

  @Test public void warnsOfNewerVersion() throws Exception {
    Form.escrever(CBData.Promotor, "nome", "Quinta");
    File f = new File(tmp.getRoot(), "novo.zip");
    // escrever is used only to produce the XML, which is then rezipped as the sole entry with its
    // vs value set to 3.99, in the same encoding escrever uses.
    Form.run(() -> fmeFrame.escrever(f));
    String x = new String(Files.readAllBytes(fmeMain.tempFile(fmeMain.unica + fmeMain.sufix).toPath()), fmeMain.xmlenc);
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      z.putNextEntry(new ZipEntry(fmeMain.unica + fmeMain.sufix));
      z.write(x.replaceAll("<vs>[^<]*</vs>", "<vs>3.99</vs>").getBytes(Charset.forName(fmeMain.xmlenc)));
    }
    Form.run(() -> fmeFrame.ler(f));
    // The data load despite the newer version, and a message names it.
    assertEquals("Quinta", CBData.Promotor.getByName("nome").v);
    for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
    assertTrue(Form.mensagens.toString(), Form.mensagens.toString().contains("versão posterior (3.99)"));
  }

  @Test public void asksToSaveOnlyUnsavedChanges() throws Exception {
    preencher(2);
    assertTrue(CBData.dirty);
    // While changes are unsaved, confirmar puts its save question among Form's messages and
    // returns false.
    Form.run(() -> assertFalse(fmeMain.frame.confirmar()));
    for (int i = 0; i < 40 && Form.mensagens.isEmpty(); i++) Thread.sleep(50);
    assertTrue(Form.mensagens.toString().contains("Pretende gravar as alterações?"));
    gravarNovoAbrir();
    assertFalse(CBData.dirty);
    Form.mensagens.clear();
    // After saving and reopening nothing is dirty, so confirmar returns true without asking.
    Form.run(() -> assertTrue(fmeMain.frame.confirmar()));
    Form.escrever(CBData.operacao, "endInv", "2013-11-30");
    // A single edit makes the form dirty again.
    assertTrue(CBData.dirty);
  }
}
