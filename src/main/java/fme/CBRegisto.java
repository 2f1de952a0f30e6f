package fme;

import java.util.Vector;

/**
 * Registo de campos de uma pagina; no ficheiro e um elemento com um elemento por campo.
 */
class CBRegisto extends XMLDataHandler {
  boolean started = false;
  Vector<CHCampo> Campos = new Vector<CHCampo>();

  public String getPagina() {
    return "";
  }

  CHCampo getByName(String tag) {
    for (CHCampo c : Campos)
      if (c.tag.equals(tag)) return c;
    return null;
  }

  String on_xml(String tag) {
    return "";
  }

  /** Designacao do codigo do campo, escrita a seguir ao campo. */
  String on_xml_d(String tag, CTabela tab) {
    // tag must name a field of this record. The designation of its code goes in a sibling element
    // named tag_d.
    return "<" + tag + "_d>" + esc(tab.getDesign(getByName(tag).v)) + "</" + tag + "_d>\n";
  }

  void on_update(String tag) {
  }

  void clear() {
    for (CHCampo c : Campos) c.clear();
  }

  void extract() {
    for (CHCampo c : Campos) c.extract();
  }

  public String xmlPrint() {
    // A record that never started writes nothing, not even its own element.
    if (!started) return "";
    String xml = "<" + tag + ">\n";
    for (CHCampo c : Campos)
      xml += "<" + c.tag + ">" + esc(c.v) + "</" + c.tag + ">\n" + on_xml(c.tag);
    return xml + "</" + tag + ">\n";
  }

  public void xmlValue(String path, String tag, String v) {
    CHCampo c = getByName(tag);
    // Values for tags with no matching field are ignored.
    if (c == null) return;
    c.setStringValue(v);
    on_update(tag);
  }
}
