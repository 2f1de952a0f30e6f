package fme;

/**
 * Campo de um registo: o valor guardado (v) e o componente onde se escreve.
 */
class CHCampo {
  String tag;
  String v = "";
  CFType vld;
  CBRegisto reg;

  CHCampo(String tag, CFType vld, CBRegisto reg) {
    this.tag = tag;
    this.vld = vld;
    this.reg = reg;
  }

  String getStringValue() {
    return v;
  }

  void setStringValue(String s) {
    v = s == null ? "" : s;
    // A null value is stored as "". The component is updated each time the value is set.
    show();
  }

  /** Mostra v no componente. */
  void show() {
  }

  /** O que esta escrito ou escolhido no componente. */
  String read() {
    return v;
  }

  /** Esvaziar e uma alteracao: o registo reage como se o utilizador o fizesse. */
  void clear() {
    // Clearing a field that is already empty triggers no on_update.
    boolean mudou = !v.isEmpty();
    setStringValue("");
    if (mudou && reg != null) reg.on_update(tag);
  }

  boolean isEmpty() {
    return v.trim().length() == 0;
  }

  double valueAsDouble() {
    return _lib.to_double(v);
  }

  /** Valida o que esta no componente; um valor recusado repoe o ultimo valor bom. */
  String validate() throws Exception {
    String s = read();
    if (vld == null) return s;
    vld.setString(s);
    if (vld.erro != null) {
      // Puts v back on screen, replacing the refused text.
      show();
      throw new Exception(vld.erro);
    }
    return vld.getString();
  }

  void vldOnline() throws Exception {
    String s = validate();
    // An unchanged value neither marks the data dirty nor calls on_update.
    if (s.equals(v)) return;
    v = s;
    show();
    CBData.setDirty();
    if (reg != null) reg.on_update(tag);
  }

  /** Le o componente sem mensagens nem reacoes. */
  void extract() {
    try {
      String s = validate();
      if (!s.equals(v)) {
        v = s;
        CBData.setDirty();
      }
    } catch (Exception e) {
    }
  }
}
