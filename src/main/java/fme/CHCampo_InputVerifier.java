package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Valida um campo de texto quando o utilizador sai dele; um valor recusado e explicado numa
 * mensagem e o campo volta ao ultimo valor bom.
 */
class CHCampo_InputVerifier extends InputVerifier {
  /**
   * The verifier whose field last gained focus, until that field is verified or cancelled.
   */
  static CHCampo_InputVerifier editing = null;
  CHCampo campo;

  CHCampo_InputVerifier(CHCampo campo, JTextComponent c) {
    this.campo = campo;
    c.setInputVerifier(this);
    final CHCampo_InputVerifier self = this;
    c.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        editing = self;
      }
    });
  }

  public boolean verify(JComponent input) {
    // Cleared only when it still refers to this field.
    if (editing == this) editing = null;
    try {
      campo.vldOnline();
    } catch (final Exception e) {
      // Shown later, so the dialog does not open in the middle of the focus change.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          JOptionPane.showMessageDialog(null, e.getMessage(), "Valor inválido", JOptionPane.ERROR_MESSAGE);
        }
      });
    }
    // Always true, so focus never stays stuck. A refused value has already been put back by
    // validate.
    return true;
  }

  /** Abandona o que esta a ser escrito: o campo volta a mostrar o valor guardado. */
  void cancel_editing() {
    editing = null;
    campo.show();
  }
}
