package fme;

/**
 * Mensagem da validacao: 'E' erro, 'W' aviso. "%o" diz que o campo e de preenchimento obrigatorio.
 */
class CHValid_Msg {
  static final String OBRIGATORIO = "Preenchimento obrigatório";
  String tag, msg;
  char tipo = 'E';
  int row = -1, col = -1;

  CHValid_Msg(String tag, String msg) {
    this.tag = tag;
    this.msg = msg;
  }

  CHValid_Msg(String tag, char tipo, String msg) {
    this(tag, msg);
    this.tipo = tipo;
  }

  CHValid_Msg(TabError e) {
    // The tag is the column's tag; the text names the row counting from 1 and the cleaned column
    // title.
    this(e.tab.cols[e.col].col_tag, e.msg("Linha %L: %T - %o"), e.row, e.col);
  }

  CHValid_Msg(String tag, String msg, int row, int col) {
    this(tag, msg);
    this.row = row;
    this.col = col;
  }

  String texto() {
    // The message keeps %o until it is shown.
    return msg.replace("%o", OBRIGATORIO);
  }
}
