/*
 * Binds a multi-line text area with no validator; read keeps the text untrimmed.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo {
  JTextArea c;

  CHCampo_TextArea(String tag, JTextArea c, CBRegisto reg) {
    super(tag, null, reg);
    this.c = c;
    new CHCampo_InputVerifier(this, c);
  }

  void show() {
    c.setText(v);
  }

  String read() {
    return c.getText();
  }
}
