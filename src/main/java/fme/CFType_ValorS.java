package fme;

/**
 * Valor nao negativo, com virgula ou ponto decimal; guardado com duas casas e ponto decimal.
 */
class CFType_ValorS extends CFType {
  double max;

  CFType_ValorS(double max, String msg) {
    super(null, msg);
    this.max = max;
  }

  boolean valida() {
    String t = s.replace(" ", "");
    // With a comma present, dots are thousand separators: "1.234,56" becomes 1234.56.
    if (t.contains(",")) t = t.replace(".", "").replace(',', '.');
    if (!t.matches("\\d+(\\.\\d+)?|\\.\\d+")) return false;
    double d = Double.parseDouble(t);
    if (max > 0 && d > max) return false;
    // s is normalised only when the value is accepted.
    s = _lib.to_string(d);
    return true;
  }
}
