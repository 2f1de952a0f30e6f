/*
 * Paints a table header as a grid of n equal-height rows, where each registered title covers a
 * block of columns and rows. add_col records a cell's position and text, and setH sets the row
 * count. paint draws every cell in the order it was added, from the current column widths, instead
 * of the default header.
 */
package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabecalho de tabela em grupos: uma grelha de n linhas em que cada titulo ocupa uma ou mais
 * colunas visiveis e uma ou mais linhas.
 */
public class GroupableTableHeaderUI extends BasicTableHeaderUI {
  int n = 1;
  JTable table;
  Vector<int[]> pos = new Vector<int[]>();
  Vector<String> textos = new Vector<String>();
  JLabel label = new JLabel();

  public GroupableTableHeaderUI() {
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setOpaque(false);
  }

  void setH(int n, JTable table) {
    this.n = n;
    this.table = table;
  }

  void add_col(int col, int row, int colspan, int rowspan, String text) {
    pos.add(new int[] {col, row, colspan, rowspan});
    textos.add(text);
  }

  public void paint(Graphics g, JComponent c) {
    TableColumnModel cm = header.getColumnModel();
    // Row height can be fractional. A 60-pixel header with n = 3 gives h = 20, so a cell at row 1
    // with rowspan 2 starts at y = 20 and is 40 high.
    double h = header.getHeight() / (double) n;
    label.setFont(header.getFont());
    for (int i = 0; i < pos.size(); i++) {
      int[] p = pos.elementAt(i);
      // A cell that starts past the last column is skipped, and a span that runs past the last
      // column is cut short there.
      if (p[0] >= cm.getColumnCount()) continue;
      int x = 0, w = 0;
      // x is the sum of the widths of the columns to the left of the cell in the column model.
      for (int k = 0; k < p[0]; k++) x += cm.getColumn(k).getWidth();
      for (int k = p[0]; k < p[0] + p[2] && k < cm.getColumnCount(); k++) w += cm.getColumn(k).getWidth();
      Rectangle r = new Rectangle(x, (int) (p[1] * h), w, (int) Math.round(p[3] * h));
      g.setColor(header.getBackground());
      g.fillRect(r.x, r.y, r.width, r.height);
      g.setColor(Color.GRAY);
      g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
      label.setText(textos.elementAt(i));
      // One shared label is restamped for every cell, inset 2 pixels on each side.
      rendererPane.paintComponent(g, label, header, r.x + 2, r.y, r.width - 4, r.height, true);
    }
  }
}
