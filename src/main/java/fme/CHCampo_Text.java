/*
 * Binds a one-line text field to a record field, validated when focus leaves, with read trimming
 * the text.
 */
package fme;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo {
  JTextField c;

  CHCampo_Text(String tag, JTextField c, CFType vld) {
    // Without a record, changes are stored but trigger no on_update.
    this(tag, c, vld, null);
  }

  CHCampo_Text(String tag, JTextField c, CFType vld, CBRegisto reg) {
    super(tag, vld, reg);
    this.c = c;
    new CHCampo_InputVerifier(this, c);
  }

  void show() {
    c.setText(v);
  }

  String read() {
    return c.getText().trim();
  }
}
