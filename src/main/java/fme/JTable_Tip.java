package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Tabela que mostra o texto da celula como dica; a altura do cabecalho e dada.
 */
public class JTable_Tip extends JTable {
  private static final long serialVersionUID = 1L;

  public JTable_Tip() {
    super();
  }

  public JTable_Tip(int header_height, int width) {
    super();
    // Only the preferred size is set; the header height stays fixed at header_height.
    getTableHeader().setPreferredSize(new Dimension(width, header_height));
  }

  public String getToolTipText(MouseEvent e) {
    int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    // Outside any cell there is no tip.
    if (r < 0 || c < 0) return null;
    Object v = getValueAt(r, c);
    // Returning null turns the tip off for empty cells.
    return v == null || v.toString().isEmpty() ? null : v.toString();
  }
}
