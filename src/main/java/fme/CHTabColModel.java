package fme;

/**
 * Coluna de uma tabela: etiqueta XML, titulo, se vai para o ficheiro, se e editavel, se e
 * visivel, e o validador dos valores.
 */
class CHTabColModel {
  String col_tag, header;
  boolean xml_enabled, editable, visible;
  CFType vld;

  CHTabColModel(String col_tag, String header, boolean xml_enabled, boolean editable, boolean visible, CFType vld) {
    this.col_tag = col_tag;
    // A null header becomes "", so getColumnName can read it.
    this.header = header == null ? "" : header;
    this.xml_enabled = xml_enabled;
    this.editable = editable;
    this.visible = visible;
    this.vld = vld;
  }
}
