package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Teclas das tabelas: Ctrl+V cola do Excel, Insert insere uma linha, Ctrl+Insert acrescenta uma
 * linha, Ctrl+Delete apaga a linha e Delete limpa a celula escolhida.
 */
class TableKeyListener extends KeyAdapter {
  CBTabela tab;

  TableKeyListener(CBTabela tab) {
    this.tab = tab;
  }

  public void keyPressed(KeyEvent e) {
    boolean ctrl = e.isControlDown();
    int k = e.getKeyCode();
    // Ctrl combinations are tested first, so Ctrl+Insert adds a row instead of inserting one, and
    // Ctrl+Delete deletes the row instead of clearing a cell.
    if (ctrl && k == KeyEvent.VK_V) tab.paste_clipboard();
    else if (ctrl && k == KeyEvent.VK_INSERT) tab.on_add_row();
    else if (k == KeyEvent.VK_INSERT) tab.on_ins_row();
    else if (ctrl && k == KeyEvent.VK_DELETE) tab.on_del_row();
    else if (k == KeyEvent.VK_DELETE) {
      int r = tab.handler.j.getSelectedRow(), c = tab.handler.j.getSelectedColumn();
      // Acts only with a selected cell that is editable.
      if (r >= 0 && c >= 0 && tab.handler.isCellEditable(r, c)) tab.handler.setValueAt("", r, c);
    } else return;
    // Other keys return before this, so the table still handles them.
    e.consume();
  }
}
