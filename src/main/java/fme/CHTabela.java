/*
 * Acts as the table model between a CBTabela and its JTable. vis maps each screen column to an
 * index in tab.cols, so hidden columns keep their data but are not shown. Edits pass through
 * setValueAt, which validates, stores the value, marks the data dirty and calls tab.on_update. The
 * set_col methods take cols indexes, find the matching screen column, then set its width,
 * alignment and renderer. They also set a text editor or a Combo editor whose list is built for
 * each row.
 */
package fme;

import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Liga uma CBTabela a uma JTable: mostra as colunas visiveis, valida e guarda o que se escreve
 * e da a cada coluna a sua largura, alinhamento e lista de escolha.
 */
class CHTabela extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  JTable j;
  int width = 0;
  CBTabela tab;
  /**
   * For cols visible as [yes, no, yes], vis is {0, 2}.
   */
  int[] vis;

  CHTabela(CBTabela tab, JTable j) {
    this.tab = tab;
    this.j = j;
    int n = 0;
    for (CHTabColModel c : tab.cols) if (c.visible) n++;
    vis = new int[n];
    n = 0;
    for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].visible) vis[n++] = i;
    // An open edit is cancelled before the model is swapped, so it cannot write into the new
    // model.
    if (j.isEditing()) j.getCellEditor().cancelCellEditing();
    j.setModel(this);
    // An edit left by moving focus away is committed, not lost.
    j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    j.getTableHeader().setReorderingAllowed(false);
    // width is still 0 here, so every visible column starts at 75 pixels with a left-aligned text
    // editor.
    for (int i = 0; i < n; i++) set_col(vis[i], 0, null);
  }

  public int getRowCount() {
    return tab.dados.size();
  }

  public int getColumnCount() {
    return vis.length;
  }

  public String getColumnName(int c) {
    String h = tab.cols[vis[c]].header;
    // Headers with line breaks are wrapped in HTML so they render on several lines.
    return h.contains("<br>") && !h.startsWith("<html>") ? "<html><center>" + h + "</center></html>" : h;
  }

  public Object getValueAt(int r, int c) {
    return tab.dados.elementAt(r)[vis[c]];
  }

  public boolean isCellEditable(int r, int c) {
    // A disabled table makes every cell read-only.
    return tab.cols[vis[c]].editable && j.isEnabled();
  }

  /** Valor escrito numa celula: validado, guardado e comunicado a tabela. */
  public void setValueAt(Object val, int r, int c) {
    String s = val == null ? "" : val.toString().trim();
    CHTabColModel m = tab.cols[vis[c]];
    if (m.vld != null) {
      m.vld.setString(s);
      // A rejected value shows the message and leaves the cell unchanged.
      if (m.vld.erro != null) {
        JOptionPane.showMessageDialog(null, m.vld.erro, "Valor inválido", JOptionPane.ERROR_MESSAGE);
        return;
      }
      s = m.vld.getString();
    }
    // Re-entering the same value does not mark the data dirty or call on_update.
    if (s.equals(getValueAt(r, c))) return;
    tab.dados.elementAt(r)[vis[c]] = s;
    CBData.setDirty();
    tab.on_update(m.col_tag, r, s);
    j.repaint();
  }

  /** Coluna da JTable que mostra a coluna col da tabela, ou null se esta escondida. */
  TableColumn coluna(int col, double fraction) {
    for (int i = 0; i < vis.length; i++)
      if (vis[i] == col) {
        TableColumn tc = j.getColumnModel().getColumn(i);
        // With width 600 and fraction 0.25 the column gets 150; a fraction of 0 falls back to 75.
        tc.setPreferredWidth(fraction > 0 ? (int) (fraction * width) : 75);
        return tc;
      }
    return null;
  }

  void set_col(int col, double fraction, Object x) {
    set_col_text(col, fraction, "L");
  }

  void set_col_text(int col, double fraction, String align) {
    TableColumn tc = coluna(col, fraction);
    if (tc == null) return;
    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
    r.setHorizontalAlignment("R".equals(align) ? SwingConstants.RIGHT : "C".equals(align) ? SwingConstants.CENTER : SwingConstants.LEFT);
    tc.setCellRenderer(r);
    tc.setCellEditor(new DefaultCellEditor(new JTextField()));
  }

  /** Lista com todas as linhas de tab. */
  void set_col_comboS(int col, double fraction, Object x, CTabela t, int tabCol, int popup) {
    set_combo('S', col, fraction, t, tabCol, popup);
  }

  /** Lista filtrada para a linha pelo metodo _filter_populate_* ou _populate_* da tabela. */
  void set_col_comboF(int col, double fraction, Object x, CTabela t, int tabCol, int popup) {
    set_combo('F', col, fraction, t, tabCol, popup);
  }

  /** Lista de codigos com a designacao ao lado. */
  void set_col_comboD(int col, double fraction, Object x, CTabela t, int tabCol, int popup) {
    set_combo('D', col, fraction, t, tabCol, popup);
  }

  private void set_combo(char tipo, int col, double fraction, CTabela t, int tabCol, int popup) {
    TableColumn tc = coluna(col, fraction);
    if (tc == null) return;
    tc.setCellRenderer(new DefaultTableCellRenderer());
    tc.setCellEditor(new Combo(tipo, col, t, tabCol, popup));
  }

  void stop_editing() {
    if (j.isEditing()) j.getCellEditor().stopCellEditing();
  }

  class Combo extends DefaultCellEditor {
    private static final long serialVersionUID = 1L;
    char tipo;
    int col, tabCol;
    CTabela t;

    Combo(char tipo, int col, CTabela t, int tabCol, int popup) {
      // The editor uses a SteppedComboBox, whose popup can be wider than the cell.
      super(new SteppedComboBox());
      ((SteppedComboBox) getComponent()).setPopupWidth(popup);
      this.tipo = tipo;
      this.col = col;
      this.t = t;
      this.tabCol = tabCol;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
      SteppedComboBox cb = (SteppedComboBox) getComponent();
      String v = value == null ? "" : value.toString();
      // Filtered lists are built per row by the table; the others are rebuilt from every row of t
      // that passes, after a blank first item.
      if (tipo == 'F') populate(cb, row);
      else {
        cb.removeAllItems();
        cb.addItem("");
        for (String[] r : t.data_table) if (t.passa(r)) cb.addItem(tipo == 'D' ? r[tabCol] + " - " + r[t.dCol] : r[tabCol]);
      }
      Component c = super.getTableCellEditorComponent(table, value, sel, row, column);
      // In code lists the current value is selected by its "code - " prefix.
      for (int i = 0; tipo == 'D' && i < cb.getItemCount(); i++)
        if (cb.getItemAt(i).toString().startsWith(v + " - ")) cb.setSelectedIndex(i);
      return c;
    }

    public Object getCellEditorValue() {
      Object v = super.getCellEditorValue();
      String s = v == null ? "" : v.toString();
      // Only the code goes into the cell, so "12 - Name" gives "12".
      return tipo == 'D' && s.contains(" - ") ? s.substring(0, s.indexOf(" - ")) : s;
    }

    /** O metodo da tabela que enche a lista desta coluna tem o nome da coluna no fim. */
    void populate(SteppedComboBox cb, int row) {
      String c = tab.cols[col].col_tag;
      for (Method m : tab.getClass().getDeclaredMethods()) {
        // When "populate_" is missing, indexOf gives -1 and p is 8, so the method is skipped.
        int p = m.getName().indexOf("populate_") + 9;
        // The first four characters of the column tag after "populate_" must match, so a tag
        // shorter than four never matches.
        if (p < 9 || !m.getName().regionMatches(p, c, 0, 4)) continue;
        try {
          m.setAccessible(true);
          m.invoke(tab, cb, row);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Only the first matching method runs; a failing one is printed and the list keeps its
        // earlier items.
        return;
      }
    }
  }
}
