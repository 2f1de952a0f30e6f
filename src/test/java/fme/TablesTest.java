/*
 * Edits the four tables of the started program through their JTables, the way a user would. set
 * writes a value straight into a cell. lista opens a cell's combo editor, reads its items and
 * cancels. escolher picks an item and leaves the cell. col maps a field tag to the column the
 * JTable shows. The tests cover dependent lists, computed columns, the LocInv investment total,
 * the Financ columns by year, IVA amounts, row commands, paste and keys, and column layout. setUp
 * gives each test the same promoter type and area.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/**
 * The four tables edited as the JTable edits them: cell edits, per-row lists, computed columns,
 * the LocInv total, the Financ yearly row and the row commands.
 */
public class TablesTest {

  @Before
  public void setUp() throws Exception {
    // Every test starts from cleared data, then type of promoter 02 and area 01.
    Form.start();
    // promotor produtor (02), ITI 01, sem IVA
    Form.run(() -> {
      // Each value is set and then passed to on_update, so the record reacts to that field's
      // change as it would after a user edit.
      CBData.Promotor.getByName("tipoProm").setStringValue("02");
      CBData.Promotor.on_update("tipoProm");
      CBData.operacao.getByName("locarea").setStringValue("01");
      CBData.operacao.on_update("locarea");
    });
  }

  /** Coluna da JTable que mostra a coluna tag. */
  static int col(CBTabela t, String tag) {
    // handler.vis holds, for each shown column, its model index; with vis {0, 2, 3} and the tag at
    // model index 2, col returns 1. A hidden tag gives -1.
    int c = t.getColIndex(tag);
    for (int i = 0; i < t.handler.vis.length; i++) if (t.handler.vis[i] == c) return i;
    return -1;
  }

  static void set(CBTabela t, String tag, int row, String v) throws Exception {
    // Goes through the table model's setValueAt with the view column, as the JTable does after an
    // edit, without opening an editor.
    Form.run(() -> t.handler.setValueAt(v, row, col(t, tag)));
  }

  /** O que a lista da celula oferece quando o utilizador a abre. */
  static List<String> lista(CBTabela t, String tag, int row) throws Exception {
    Vector<String> l = new Vector<String>();
    Form.run(() -> {
      JTable j = t.handler.j;
      // editCellAt is false for a cell that cannot be edited; the failed assertion is rethrown by
      // Form.run in the test thread.
      assertTrue(j.editCellAt(row, col(t, tag)));
      JComboBox cb = (JComboBox) j.getEditorComponent();
      for (int i = 0; i < cb.getItemCount(); i++) l.add(cb.getItemAt(i).toString());
      // Cancelling keeps the opened list from storing any value.
      j.getCellEditor().cancelCellEditing();
    });
    return l;
  }

  /** Abre a lista da celula, escolhe o item e sai da celula. */
  static void escolher(CBTabela t, String tag, int row, String item) throws Exception {
    Form.run(() -> {
      JTable j = t.handler.j;
      assertTrue(j.editCellAt(row, col(t, tag)));
      ((JComboBox) j.getEditorComponent()).setSelectedItem(item);
      // Selecting the item can already end the edit, so stopCellEditing is called only while the
      // table is still editing.
      if (j.isEditing()) j.getCellEditor().stopCellEditing();
    });
  }

  /**
   * Columns are chosen in this order because the freguesia list depends on the concelho chosen in
   * the same row.
   */
  static void local(int row, String n, String concelho, String freguesia) throws Exception {
    CBTabela p = CBData.preds;
    set(p, "n_local", row, n);
    escolher(p, "desc_d", row, "Agro");
    escolher(p, "concelho_d", row, concelho);
    escolher(p, "freguesia_d", row, freguesia);
  }

  @Test
  public void caeCodeFillsDesignationNumbersRowAndValidatorRefuses() throws Exception {
    CBTabela t = CBData.PromCae;
    // Clearing the dirty flag first shows that the choice below is what sets it.
    Form.run(() -> CBData.resetDirty());
    assertTrue(lista(t, "cae", 1).contains("01120 - Cultura de arroz"));
    escolher(t, "cae", 1, "01120 - Cultura de arroz");
    assertEquals("01120", t.getColValue("cae", 1));
    assertEquals("Cultura de arroz", t.getColValue("cae_d", 1));
    // Only filled rows are numbered: row 1 gets "1" while the empty row 0 stays unnumbered.
    assertEquals("1", t.getColValue("n_ordem", 1));
    assertEquals("", t.getColValue("n_ordem", 0));
    assertTrue(CBData.dirty);
    set(t, "perc", 1, "150");
    // 150 is refused: the cell is left empty and a dialog shows the reason.
    assertEquals("", t.getColValue("perc", 1));
    assertTrue(espera("Percentagem inválida"));
    set(t, "perc", 1, "60,5");
    // A comma is accepted as the decimal mark, and the value is stored with two decimals.
    assertEquals("60.50", t.getColValue("perc", 1));
  }

  /**
   * Scans a copy of the messages, because the polling thread adds to them meanwhile; gives up
   * after about 2 s.
   */
  static boolean espera(String txt) throws Exception {
    for (int i = 0; i < 40; i++) {
      for (String m : Form.mensagens.toArray(new String[0])) if (m.contains(txt)) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @Test
  public void openListIsAsWideAsTheColumnAsks() throws Exception {
    JTable j = CBData.PromCae.handler.j;
    JComboBox[] cb = new JComboBox[1];
    Form.run(() -> {
      fmeMain.frame.select_page("IdPromotor");
      assertTrue(j.editCellAt(0, 0));
      cb[0] = (JComboBox) j.getEditorComponent();
      // The list is opened on the first CAE cell of the IdPromotor page.
      cb[0].showPopup();
    });
    // the list is widened after it opens, and a popup window may take its size a moment later
    int[] w = new int[1];
    for (int i = 0; i < 40 && w[0] < 450; i++) {
      Thread.sleep(50);
      // Child 0 of the combo UI is its popup, whose width is read on the event thread.
      Form.run(() -> w[0] = ((JComponent) cb[0].getUI().getAccessibleChild(cb[0], 0)).getWidth());
    }
    Form.run(() -> {
      cb[0].hidePopup();
      j.getCellEditor().cancelCellEditing();
    });
    // The measured width goes in the failure text, so a failure shows how wide the list got.
    assertTrue("" + w[0], w[0] >= 450);
  }

  @Test
  public void locInvListsFollowTheRow() throws Exception {
    CBTabela_predios p = CBData.preds;
    assertEquals(Arrays.asList("", "Agro"), lista(p, "desc_d", 0));
    escolher(p, "desc_d", 0, "Agro");
    assertEquals("01", p.getColValue("desc", 0));
    assertEquals(Arrays.asList("", "Manutenção de arrozais e zonas húmidas agrícolas"), lista(p, "apoio_d", 0));
    escolher(p, "concelho_d", 0, "Arouca");
    assertEquals("0104", p.getColValue("concelho", 0));
    List<String> fr = lista(p, "freguesia_d", 0);
    // Each Freguesias row holds its name at index 1 and its concelho code at index 2; a name must
    // be offered exactly when its concelho is 0104.
    for (String[] r : CTabelas.Freguesias.data_table) assertEquals(r[1], r[2].equals("0104"), fr.contains(r[1]));
    escolher(p, "freguesia_d", 0, "Alvarenga");
    assertEquals("010402", p.getColValue("freguesia", 0));
    set(p, "n_local", 0, "10000");
    assertTrue(espera("não deve ter mais do que 4 dígitos"));
    // 10000 has five digits, so it is refused and the cell stays empty.
    assertEquals("", p.getColValue("n_local", 0));
  }

  @Test
  public void qinvRowIsComputedFromItsLocalAndInvestment() throws Exception {
    local(0, "1", "Águeda", "Agadão");
    local(1, "2", "Águeda", "Agadão");
    CBTabela q = CBData.qinv;
    // The n_local list offers the local numbers entered on the LocInv rows.
    assertEquals(Arrays.asList("", "1", "2"), lista(q, "n_local", 0));
    escolher(q, "n_local", 0, "1");
    assertEquals(Arrays.asList("", CTabelas.inp.getDesign("44"), CTabelas.inp.getDesign("45"), CTabelas.inp.getDesign("49"),
        CTabelas.inp.getDesign("83")), lista(q, "desp_novo", 0));
    escolher(q, "desp_novo", 0, CTabelas.inp.getDesign("44"));
    assertEquals("056", q.getColValue("unid", 0));
    assertEquals("Metro cubico", q.getColValue("unid_d", 0));
    set(q, "comp", 0, "10");
    set(q, "alt", 0, "2");
    set(q, "larg", 0, "0,5");
    // quant is comp × alt × larg: 10 × 2 × 0.5 = 10.00.
    assertEquals("10.00", q.getColValue("quant", 0));
    set(q, "val_unit", 0, "50");
    // inv_s is quant × val_unit: 10 × 50 = 500.00.
    assertEquals("500.00", q.getColValue("inv_s", 0));
    assertEquals("1", q.getColValue("n_dossier", 0));
    Form.run(() -> {
      // With the first stored value of row 0 emptied and the numbering run again, n_dossier still
      // reads 1.
      q.dados.elementAt(0)[0] = "";
      CBData.numerarMult(0);
    });
    assertEquals("1", q.getColValue("n_dossier", 0));
  }

  @Test
  public void totalOnLocInvAndYearsOnFinanc() throws Exception {
    Form.escrever(CBData.operacao, "initInv", "2012-01-01");
    Form.escrever(CBData.operacao, "endInv", "2014-06-30");
    CBTabela q = CBData.qinv;
    set(q, "quant", 0, "2");
    set(q, "val_unit", 0, "100");
    set(q, "data", 0, "2013/05");
    set(q, "quant", 1, "1");
    set(q, "val_unit", 1, "50,5");
    set(q, "data", 1, "2014/01");
    // with no per-year table, the empty rows (year 0) go to no year and the total is still made
    CBTabela_mao_obra mob = CBData.mob;
    // mob is set to null only for this total; finally puts it back even when the calculation
    // throws, so the other tests still find the table.
    try {
      Form.run(() -> {
        CBData.mob = null;
        CBData.qinv.calcTotalInv();
      });
    } finally {
      CBData.mob = mob;
    }
    // 2 × 100 + 1 × 50.50 = 250.50.
    assertEquals("250.50", CBData.operacao.getByName("invTotal").v);
    CBTabela m = CBData.mob;
    // The columns run over the years from initInv to endInv, 2012 to 2014, followed by Total.
    assertEquals(Arrays.asList("2012", "2013", "2014", "Total"),
        Arrays.asList(m.handler.getColumnName(0), m.handler.getColumnName(1), m.handler.getColumnName(2), m.handler.getColumnName(3)));
    // 2012 has no rows, 2013 holds the 200.00 row dated 2013/05 and 2014 the 50.50 row, which add
    // up to 250.50.
    assertEquals(Arrays.asList("0.00", "200.00", "50.50", "250.50"), Arrays.asList(m.dados.elementAt(0)));
    // Limpar página on Financ keeps the years of page 3 and the amounts of page 4
    Form.escrever(CBData.DescInd, "txt_outros", "Comentário");
    Form.run(() -> ((Pagina_Base) fmeFrame.Paginas.getPage("Financ")).clear_page());
    assertEquals("2012", m.handler.getColumnName(0));
    assertEquals(Arrays.asList("0.00", "200.00", "50.50", "250.50"), Arrays.asList(m.dados.elementAt(0)));
    // clear_page on Financ still empties txt_outros, while the year columns and amounts above
    // stay.
    assertEquals("", CBData.DescInd.getByName("txt_outros").v);
    Form.run(() -> CBData.clear());
    // After CBData.clear the columns start again at 2009, and there are 8 of them.
    assertEquals(Arrays.asList("2009", 8), Arrays.asList(m.handler.getColumnName(0), m.handler.getColumnCount()));
  }

  @Test
  public void ivaAmountFollowsRegimeAndProRata() throws Exception {
    Frame_IdPromotor pag = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    CBTabela q = CBData.qinv;
    Form.run(() -> pag.getJCheckBox_AR().doClick());
    // With the AR box ticked, the taxa list offers 6, 13 and 23.
    assertEquals(Arrays.asList("", "6", "13", "23"), lista(q, "taxa", 0));
    set(q, "quant", 0, "10");
    set(q, "val_unit", 0, "50");
    escolher(q, "taxa", 0, "23");
    // 10 × 50 = 500 plus 23 % tax gives 615.
    assertEquals(615, _lib.to_double(q.getColValue("inv_c", 0)), 0.001);
    Form.run(() -> pag.getJCheckBox_PR().doClick());
    Form.escrever(CBData.RegimeIva, "pro_rata", "40");
    set(q, "quant", 1, "1");
    set(q, "val_unit", 1, "1000");
    set(q, "taxa", 1, "23");
    // 1138 is 1000 plus 60 % of the 230 of tax at 23 %, with pro_rata set to 40.
    assertEquals(1138, _lib.to_double(q.getColValue("inv_c", 1)), 0.001);
  }

  @Test
  public void rowCommandsPasteAndKeysActOnTheSelectedTable() throws Exception {
    CBTabela t = CBData.PromCae;
    JTable j = t.handler.j;
    set(t, "cae", 0, "01111");
    set(t, "cae", 1, "01120");
    Form.run(() -> j.setRowSelectionInterval(0, 0));
    // The selected row 0 is copied in below itself, which moves 01120 down to row 2.
    Form.run(() -> t.on_copy_row());
    assertEquals(Arrays.asList("01111", "01111", "01120"), caes(t, 3));
    Form.run(() -> j.setRowSelectionInterval(2, 2));
    // Row 2 moves up a place, and n_ordem is renumbered to follow the new order.
    Form.run(() -> t.on_up_row());
    assertEquals(Arrays.asList("01111", "01120", "01111"), caes(t, 3));
    assertEquals("2", t.getColValue("n_ordem", 1));
    // An empty row is inserted at the selected row, pushing the rest down.
    Form.run(() -> t.on_ins_row());
    assertEquals(Arrays.asList("01111", "", "01120", "01111"), caes(t, 4));
    Form.run(() -> t.on_del_row());
    assertEquals(Arrays.asList("01111", "01120", "01111"), caes(t, 3));
    Form.run(() -> t.on_add_row());
    // Adding a row counts every stored row, filled or empty, so the size is 6 and not 4.
    assertEquals(6, t.dados.size());
    // Lines are split on newlines and cells on tabs; the paste starts at the selected row and
    // overwrites rows 1 and 2.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("01130\t\t60\n01160\tx\t40\n"), null);
    Form.run(() -> j.setRowSelectionInterval(1, 1));
    Form.run(() -> t.paste_clipboard());
    assertEquals(Arrays.asList("01111", "01130", "01160", ""), caes(t, 4));
    // Row 2's designation comes from its code, although "x" was pasted in that column.
    assertEquals("Cultura de plantas têxteis", t.getColValue("cae_d", 2));
    assertEquals("40.00", t.getColValue("perc", 2));
    Form.run(() -> {
      j.setRowSelectionInterval(2, 2);
      j.setColumnSelectionInterval(0, 0);
      // Delete empties the selected cell, and Ctrl+Insert adds a row, giving 7.
      j.dispatchEvent(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
      j.dispatchEvent(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED));
    });
    assertEquals("", t.getColValue("cae", 2));
    assertEquals(7, t.dados.size());
  }

  static void colar(CBTabela t, int row, String txt) throws Exception {
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(txt), null);
    Form.run(() -> {
      t.handler.j.setRowSelectionInterval(row, row);
      t.paste_clipboard();
    });
  }

  /** Pasted names fill the hidden codes, as a choice from the list does. */
  @Test
  public void pasteFillsTheHiddenCodes() throws Exception {
    CBTabela_predios p = CBData.preds;
    // Another row's freguesia list is opened first; the paste into row 0 still gets Agadão's code.
    lista(p, "freguesia_d", 5);
    colar(p, 0, "1\tZH1\t1234567890123\tAgro\t\tÁgueda\tAgadão");
    assertEquals("010101", p.getColValue("freguesia", 0));
    CBTabela_QInv q = CBData.qinv;
    // no INP list opened yet, as at start
    q.codigo_desp.data_table.clear();
    colar(q, 0, "\t1\t" + CTabelas.inp.getDesign("44"));
    assertEquals(CTabelas.inp.lookup(0, "44", 2), q.getColValue("desp", 0));
    assertEquals(CTabelas.inp2.lookup(0, "44", 1), q.getColValue("desp_d", 0));
    assertEquals("Metro cubico", q.getColValue("unid_d", 0));
  }

  static List<String> caes(CBTabela t, int n) {
    Vector<String> l = new Vector<String>();
    for (int i = 0; i < n; i++) l.add(t.getColValue("cae", i));
    return l;
  }

  @Test
  public void widthsHiddenColumnsAndGroupedHeader() throws Exception {
    CBTabela_predios p = CBData.preds;
    assertEquals(7, p.handler.j.getColumnCount());
    assertEquals(14, p.handler.j.getRowCount());
    assertTrue(p.handler.j.getTableHeader().getUI() instanceof GroupableTableHeaderUI);
    JTable j = CBData.qinv.handler.j;
    Frame_Qinv pag = (Frame_Qinv) fmeFrame.Paginas.getPage("Qinv");
    // The cast truncates half the scroll pane's width, the way the expected preferred width is
    // derived.
    assertEquals((int) (0.5 * pag.getJScrollPane_preds().getWidth()), j.getColumnModel().getColumn(2).getPreferredWidth());
    // The table is wider than its scroll pane, so it scrolls sideways.
    assertTrue(j.getPreferredSize().width > pag.getJScrollPane_preds().getWidth());
  }
}
