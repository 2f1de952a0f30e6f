package fme;

/**
 * Elemento do ficheiro da candidatura: escreve-se com xmlPrint e le-se com xmlValue.
 */
class XMLDataHandler {
  String tag = "";

  /**
   * By default nothing is written; each record or table writes its own element.
   */
  public String xmlPrint() {
    return "";
  }

  /** Chamado pelo XMLParser no inicio de cada elemento dentro deste. */
  void xmlStart(String path, String tag) {
  }

  public void xmlValue(String path, String tag, String v) {
  }

  /** Texto para dentro de um elemento XML. */
  static String esc(String v) {
    StringBuilder b = new StringBuilder();
    // Characters above 255 become numeric references, so '€' gives "&#8364;"; lower characters
    // other than & < > pass unchanged.
    for (char c : v.toCharArray()) {
      if (c == '&') b.append("&amp;");
      else if (c == '<') b.append("&lt;");
      else if (c == '>') b.append("&gt;");
      else if (c > 255) b.append("&#").append((int) c).append(';');
      else b.append(c);
    }
    return b.toString();
  }
}
