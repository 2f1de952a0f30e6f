package fme;

import javax.swing.JTable;

/**
 * Tabela de linhas fixas, em que cada linha pode ter o seu validador.
 */
class CHTabQuadro extends CHTabela {
  private static final long serialVersionUID = 1L;
  CFType[] row_vld;

  CHTabQuadro(CBTabela tab, JTable j) {
    super(tab, j);
    // One validator slot per row present at construction. Rows added later have no slot.
    row_vld = new CFType[tab.dados.size()];
  }
}
