package fme;

/**
 * Celula obrigatoria por preencher numa tabela.
 */
class TabError {
  CBTabela tab;
  int row, col;

  TabError(CBTabela tab, int row, int col) {
    this.tab = tab;
    this.row = row;
    this.col = col;
  }

  /** %L linha, %T titulo da coluna, %o a indicacao de preenchimento obrigatorio. */
  String msg(String fmt) {
    // HTML tags become spaces and runs of spaces collapse, so "<html>Valor<br>total</html>" gives
    // "Valor total".
    String titulo = tab.cols[col].header.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    // row is zero-based; the message shows it counting from 1.
    return fmt.replace("%L", "" + (row + 1)).replace("%T", titulo).replace("%o", CHValid_Msg.OBRIGATORIO);
  }
}
