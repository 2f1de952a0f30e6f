package fme;

/**
 * Validador de um valor escrito pelo utilizador: setString guarda o valor normalizado, ou a
 * mensagem de erro em erro quando o valor nao e aceite; o valor vazio e sempre aceite.
 */
class CFType {
  String s = "";
  String erro = null;
  String regex, msg;

  CFType(String regex, String msg) {
    this.regex = regex;
    this.msg = msg;
  }

  void setString(String v) {
    s = v == null ? "" : v.trim();
    // An empty value is accepted without calling valida. s stays trimmed even when refused.
    erro = s.length() == 0 || valida() ? null : msg;
  }

  String getString() {
    return s;
  }

  boolean valida() {
    return s.matches(regex);
  }
}
