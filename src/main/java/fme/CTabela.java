package fme;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Tabela de consulta (codigo, designacao, ...): alimenta as listas dos campos e das tabelas.
 * Um filtro deixa passar so parte das linhas; as pesquisas e as listas seguem o filtro.
 */
class CTabela {
  int dCol = 1;  // coluna mostrada nas listas
  int cCol = 0;  // coluna guardada (codigo)
  Vector<String[]> data_table = new Vector<String[]>();

  /**
   * f_col below 0 means no filter; vazia hides every row whatever the filter.
   */
  private int f_col = -1;
  private String f_val = null;
  private boolean f_prod = false, vazia = false;

  /** A linha passa o filtro em vigor? */
  boolean passa(String[] r) {
    if (vazia) return false;
    if (f_col < 0) return true;
    // A row too short for the filter column compares as an empty string.
    String c = f_col < r.length ? r[f_col] : "";
    if (!f_prod) return c.equals(f_val);
    // mascaras de 0/1 alinhadas a direita: passa se partilham um '1'
    for (int i = 1; i <= c.length() && i <= f_val.length(); i++)
      if (c.charAt(c.length() - i) == '1' && f_val.charAt(f_val.length() - i) == '1') return true;
    // No aligned position had '1' in both. For example "0110" with "10" passes at the second digit
    // from the right, while "0101" with "10" fails.
    return false;
  }

  String lookup(int keyCol, String key, int retCol) {
    if (key == null) return "";
    for (String[] r : data_table)
      if (passa(r) && keyCol < r.length && r[keyCol].equals(key)) return retCol < r.length ? r[retCol] : "";
    return "";
  }

  String getDesign(String code) {
    return lookup(cCol, code, dCol);
  }

  void clear_filter() {
    // f_val and f_prod are left as they were; they are not read while f_col is below 0.
    f_col = -1;
    vazia = false;
  }

  void clear_combo() {
    // The filter is kept; the next set_filter or clear_filter shows rows again.
    vazia = true;
  }

  void set_filter(int col, String value) {
    f_col = col;
    f_val = value;
    f_prod = false;
    vazia = false;
  }

  void set_filterProd(int col, String mask) {
    f_col = col;
    f_val = mask;
    f_prod = true;
    vazia = false;
  }

  void _populateComboBox(JComboBox combo) {
    Object sel = combo.getSelectedItem();
    _populateComboBox(combo, sel == null ? "" : sel.toString());
  }

  /** Enche a lista com as designacoes que passam o filtro e escolhe selected (designacao ou codigo). */
  void _populateComboBox(JComboBox combo, String selected) {
    String escolha = "";
    // The counter stays raised while the items change; finally keeps it balanced if filling
    // throws.
    CHCampo_Combo.mudo++;
    try {
      combo.removeAllItems();
      combo.addItem("");
      for (String[] r : data_table) {
        if (!passa(r)) continue;
        combo.addItem(r[dCol]);
        // The last matching row wins; selected may be either a designation or a code.
        if (selected != null && (r[dCol].equals(selected) || r[cCol].equals(selected))) escolha = r[dCol];
      }
    } finally {
      CHCampo_Combo.mudo--;
    }
    // This runs after mudo is lowered. With no match, the empty first item is chosen.
    combo.setSelectedItem(escolha);
  }
}
