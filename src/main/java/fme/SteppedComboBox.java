/*
 * A combo box whose open list can be wider than the box. setPopupWidth stores the wanted width.
 * Each time the popup is about to show, alargar is queued on the event thread to widen the popup's
 * scroll pane and repack the popup.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Lista cuja parte aberta pode ser mais larga do que a caixa.
 */
public class SteppedComboBox extends JComboBox {
  private static final long serialVersionUID = 1L;
  int popupWidth = 0;

  public SteppedComboBox() {
    super();
    addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // ao abrir, a lista toma a largura da caixa: so depois se pode alargar
        SwingUtilities.invokeLater(() -> alargar());
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
  }

  void alargar() {
    Object p = getUI().getAccessibleChild(this, 0);
    // Returns unless the UI's first accessible child is a visible popup whose first component is a
    // scroll pane.
    if (!(p instanceof JPopupMenu) || !((JPopupMenu) p).isVisible() || !(((JPopupMenu) p).getComponent(0) instanceof JScrollPane)) return;
    JScrollPane sp = (JScrollPane) ((JPopupMenu) p).getComponent(0);
    Dimension d = sp.getPreferredSize();
    // Never narrows the list. With popupWidth at its default of 0, nothing changes.
    if (d.width >= popupWidth) return;
    d.width = popupWidth;
    sp.setPreferredSize(d);
    sp.setMaximumSize(d);
    sp.invalidate();
    ((JPopupMenu) p).pack();
  }

  void setPopupWidth(int w) {
    popupWidth = w;
  }
}
