package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts the program once for all tests (as fmeMain.main does) and closes every dialog it shows,
 * keeping the dialogs' texts in mensagens.
 */
class Form {
  /**
   * Set under the class lock, so fmeMain.main runs once per JVM.
   */
  static boolean started = false;
  static final Vector<String> mensagens = new Vector<String>();

  interface Acao {
    void run() throws Exception;
  }

  static synchronized void start() throws Exception {
    if (!started) {
      started = true;
      Thread t = new Thread(() -> {
        while (true) {
          // A modal dialog blocks the event thread inside invokeAndWait, so this thread closes it,
          // keeping its text first.
          for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) {
              mensagens.add(texto(w));
              SwingUtilities.invokeLater(() -> w.dispose());
            }
          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {
            return;
          }
        }
      });
      // Daemon, so the endless loop does not keep the JVM alive.
      t.setDaemon(true);
      t.start();
      run(() -> fmeMain.main(new String[0]));
    }
    run(() -> CBData.clear());
    mensagens.clear();
  }

  /** Runs on the event thread, as a user's action would, and rethrows what it throws. */
  static void run(Acao a) throws Exception {
    // Carries a checked exception out of the lambda so it can be rethrown.
    Exception[] e = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        a.run();
      } catch (Exception ex) {
        e[0] = ex;
      }
    });
    // Lets events the action queued with invokeLater run before returning.
    SwingUtilities.invokeAndWait(() -> {});
    if (e[0] != null) throw e[0];
  }

  /** Types into a field's component and leaves it, through the field's own check. */
  static void escrever(CBRegisto r, String tag, String v) throws Exception {
    run(() -> {
      CHCampo c = r.getByName(tag);
      (c instanceof CHCampo_Text ? ((CHCampo_Text) c).c : ((CHCampo_TextArea) c).c).setText(v);
      c.vldOnline();
    });
  }

  /** Cells edited as the table does it: the column's editor prepares the row's list, then the value is stored. */
  static void celulas(CBTabela t, int row, String... cv) throws Exception {
    for (int k = 0; k < cv.length; k += 2) {
      String col = cv[k], v = cv[k + 1];
      run(() -> {
        JTable j = t.handler.j;
        int c = 0;
        while (t.handler.vis[c] != t.getColIndex(col)) c++;
        j.getCellEditor(row, c).getTableCellEditorComponent(j, t.handler.getValueAt(row, c), true, row, c);
        t.handler.setValueAt(v, row, c);
      });
    }
  }

  static String texto(Component c) {
    String t = "";
    if (c instanceof JOptionPane) t += ((JOptionPane) c).getMessage() + " ";
    else if (c instanceof JLabel) t += ((JLabel) c).getText() + " ";
    else if (c instanceof JTextComponent) t += ((JTextComponent) c).getText() + " ";
    // A JOptionPane's message is already taken, so its children are skipped.
    if (c instanceof Container && !(c instanceof JOptionPane))
      for (Component k : ((Container) c).getComponents()) t += texto(k);
    return t;
  }
}
