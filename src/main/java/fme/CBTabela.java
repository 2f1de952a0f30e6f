/*
 * Keeps a page table as rows of strings, one per column model in cols, and keeps at least n_linhas
 * rows. A CHTabela handler displays the rows in a JTable and writes edits back to them. The row
 * commands (copy, move up, add, insert, delete, paste) change dados, then alterada refreshes the
 * view, calls on_update and marks the data dirty. xmlPrint writes only non-empty rows as linha
 * elements. Loading goes through xmlStart, which advances idx_xml, and xmlValue, which fills the
 * cell at idx_xml.
 */
package fme;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Tabela de uma pagina: as linhas (dados) com um valor por coluna (cols), o handler que as mostra
 * numa JTable e os comandos de linha.
 */
class CBTabela extends XMLDataHandler {
  boolean started = false;
  CHTabColModel[] cols = new CHTabColModel[0];
  /**
   * Column renumbered by numerar(); -1 means none.
   */
  int ordCol = -1;
  int keyCol = -1;
  /**
   * Row being loaded from XML; stays -1 until the table's own start tag is seen and a linha
   * element follows.
   */
  int idx_xml = -1;
  /**
   * Minimum row count; clear restores it and deleting a row tops the table back up to it.
   */
  int n_linhas = 0;
  Vector<String[]> dados = new Vector<String[]>();
  CHTabela handler;
  GroupableTableHeaderUI ui;

  public String getPagina() {
    return "";
  }

  String[] nova_linha() {
    String[] r = new String[cols.length];
    // Cells start as "" and never null, so length and equals calls on cells are always safe.
    java.util.Arrays.fill(r, "");
    return r;
  }

  /** As n linhas vazias que a pagina mostra. */
  void init_dados(int n) {
    n_linhas = n;
    dados.clear();
    for (int i = 0; i < n; i++) dados.add(nova_linha());
    if (handler != null) handler.fireTableDataChanged();
  }

  void init_handler(JTable j) {
    handler = new CHTabela(this, j);
  }

  void on_update(String col, int row, String v) {
  }

  int getColIndex(String col) {
    for (int i = 0; i < cols.length; i++)
      if (cols[i].col_tag.equals(col)) return i;
    return -1;
  }

  String getColValue(String col, int row) {
    int c = getColIndex(col);
    // Unknown columns or out-of-range rows give "" and never throw.
    return c < 0 || row < 0 || row >= dados.size() ? "" : dados.elementAt(row)[c];
  }

  void setColValue(String col, int row, String v) {
    int c = getColIndex(col);
    if (c >= 0 && row >= 0 && row < dados.size()) dados.elementAt(row)[c] = v;
  }

  void numerar() {
    numerar(ordCol);
  }

  void numerar(int col) {
    numerar1(col, 0);
  }

  /** Numera a coluna col das linhas com dados, a partir de start+1. */
  void numerar1(int col, int start) {
    if (col < 0) return;
    // Empty rows get "" and the rest are numbered in order, so rows [filled, empty, filled] become
    // "1", "", "2".
    for (int i = 0; i < dados.size(); i++) dados.elementAt(i)[col] = isRowEmpty(i) ? "" : "" + (++start);
  }

  double getMax(String col) {
    double m = 0;
    // The maximum starts at 0, so an empty table or all-negative values give 0.
    for (int i = 0; i < dados.size(); i++) m = Math.max(m, _lib.to_double(getColValue(col, i)));
    return m;
  }

  double getSum(String col) {
    double s = 0;
    for (int i = 0; i < dados.size(); i++) s += _lib.to_double(getColValue(col, i));
    return s;
  }

  /** Uma linha tem dados quando alguma coluna editavel esta preenchida. */
  boolean isRowEmpty(int row) {
    // Columns that are not editable, such as a numbering column, do not count as data.
    for (int i = 0; i < cols.length; i++)
      if (cols[i].editable && dados.elementAt(row)[i].length() > 0) return false;
    return true;
  }

  boolean isEmpty() {
    for (int i = 0; i < dados.size(); i++) if (!isRowEmpty(i)) return false;
    return true;
  }

  boolean isUnique(String col) {
    Vector<String> vistos = new Vector<String>();
    for (int i = 0; i < dados.size(); i++) {
      String v = getColValue(col, i);
      // Blank values are not compared, so many empty cells do not break uniqueness.
      if (v.length() == 0) continue;
      if (vistos.contains(v)) return false;
      vistos.add(v);
    }
    return true;
  }

  boolean exists(String col, String v) {
    for (int i = 0; i < dados.size(); i++) if (getColValue(col, i).equals(v)) return true;
    return false;
  }

  /** Celulas obrigatorias ('R' na mascara) por preencher numa linha com dados. */
  TabError[] isIncompletAll(int row, String mask) {
    if (isRowEmpty(row)) return null;
    Vector<TabError> e = new Vector<TabError>();
    // Only columns covered by the mask are checked, so with mask "R-R" a table of five columns
    // checks just columns 0 and 2.
    for (int i = 0; i < cols.length && i < mask.length(); i++)
      if (mask.charAt(i) == 'R' && dados.elementAt(row)[i].trim().length() == 0) e.add(new TabError(this, row, i));
    return e.isEmpty() ? null : e.toArray(new TabError[0]);
  }

  void clear() {
    if (!started) return;
    // The open editor is cancelled first, so its pending text is not written into the rows created
    // next.
    if (handler != null && handler.j.isEditing()) handler.j.getCellEditor().cancelCellEditing();
    init_dados(n_linhas);
    // An empty column name with row 0 tells subclasses the whole table changed.
    on_update("", 0, "");
  }

  void stop_editing() {
    if (handler != null) handler.stop_editing();
  }

  void after_open() {
  }

  /** Depois de um comando de linha: a tabela refaz o que depende das linhas; a candidatura mudou. */
  void alterada(int sel) {
    on_update("", 0, "");
    handler.fireTableDataChanged();
    // The selection is set only when sel is a real row, so a table emptied by a command selects
    // nothing.
    if (sel >= 0 && sel < dados.size()) handler.j.setRowSelectionInterval(sel, sel);
    CBData.setDirty();
  }

  int linha() {
    stop_editing();
    int n = handler.j.getSelectedRow();
    // Without a selected row the user is told and -1 stops the calling command.
    if (n < 0 || n >= dados.size()) {
      JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Tabela", JOptionPane.INFORMATION_MESSAGE);
      return -1;
    }
    return n;
  }

  void on_copy_row() {
    int n = linha();
    if (n < 0) return;
    // The cloned array is independent of the original, and its strings are immutable, so editing
    // the copy leaves the source row intact.
    dados.insertElementAt(dados.elementAt(n).clone(), n + 1);
    alterada(n + 1);
  }

  void on_up_row() {
    int n = linha();
    // The first row cannot move up, and n of -1 (no selection) also stops here.
    if (n < 1) return;
    dados.insertElementAt(dados.remove(n), n - 1);
    alterada(n - 1);
  }

  void on_add_row() {
    stop_editing();
    dados.add(nova_linha());
    alterada(dados.size() - 1);
  }

  void on_ins_row() {
    int n = linha();
    if (n < 0) return;
    dados.insertElementAt(nova_linha(), n);
    alterada(n);
  }

  void on_del_row() {
    int n = linha();
    if (n < 0) return;
    dados.remove(n);
    // Deleting keeps the table at n_linhas rows by appending a blank row.
    if (dados.size() < n_linhas) dados.add(nova_linha());
    alterada(Math.min(n, dados.size() - 1));
  }

  /**
   * Cola linhas de texto separadas por tabulacoes nas colunas visiveis, a partir da linha escolhida.
   * Cada celula passa pelo seu editor, como quando o utilizador a edita: as listas da linha ficam
   * preparadas para on_update encontrar os codigos.
   */
  void paste_clipboard() {
    stop_editing();
    String txt;
    try {
      txt = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    } catch (Exception e) {
      return;
    }
    // With no selection, pasting starts at row 0.
    int r = Math.max(handler.j.getSelectedRow(), 0);
    for (String l : txt.replace("\r", "").split("\n")) {
      if (r >= dados.size()) dados.add(nova_linha());
      // The model is told about a newly added row before its editors and cells are used.
      handler.fireTableDataChanged();
      // The limit -1 keeps trailing empty cells, so "a\t\t" gives three values.
      String[] v = l.split("\t", -1);
      // Pasted values map to visible columns, in screen order, and extra values are dropped.
      for (int c = 0; c < v.length && c < handler.getColumnCount(); c++)
        if (handler.isCellEditable(r, c)) {
          handler.j.getCellEditor(r, c).getTableCellEditorComponent(handler.j, handler.getValueAt(r, c), false, r, c);
          handler.setValueAt(v[c], r, c);
        }
      r++;
    }
    // The last pasted row ends up selected.
    alterada(r - 1);
  }

  public String xmlPrint() {
    if (!started) return "";
    String xml = "<" + tag + ">\n";
    for (int i = 0; i < dados.size(); i++) {
      // Empty rows are left out, so after reloading, the filled rows come back packed together.
      if (isRowEmpty(i)) continue;
      xml += "<linha>\n";
      for (int c = 0; c < cols.length; c++)
        if (cols[c].xml_enabled) xml += "<" + cols[c].col_tag + ">" + esc(dados.elementAt(i)[c]) + "</" + cols[c].col_tag + ">\n";
      xml += "</linha>\n";
    }
    return xml + "</" + tag + ">\n";
  }

  void xmlStart(String path, String tag) {
    // The table's own tag resets the row counter, and each linha takes the next row, growing dados
    // when the file has more rows than the screen.
    if (tag.equals(this.tag)) idx_xml = -1;
    else if (tag.equals("linha") && ++idx_xml >= dados.size()) dados.add(nova_linha());
  }

  public void xmlValue(String path, String tag, String v) {
    int j = getColIndex(tag);
    // Values outside a linha, for unknown columns or for columns not saved to XML are ignored.
    if (j < 0 || idx_xml < 0 || !cols[j].xml_enabled) return;
    if (cols[j].vld != null) {
      cols[j].vld.setString(v);
      // A value the validator rejects is kept as it is in the file, and an accepted one is stored
      // in normalised form.
      if (cols[j].vld.erro == null) v = cols[j].vld.getString();
    }
    dados.elementAt(idx_xml)[j] = v;
    on_update(tag, idx_xml, v);
  }
}
