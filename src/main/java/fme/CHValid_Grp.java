package fme;

import java.util.Vector;

/**
 * Grupo de mensagens da validacao (de uma pagina ou de um registo), com os seus subgrupos.
 */
class CHValid_Grp {
  String titulo;
  Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
  Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

  CHValid_Grp(String caption) {
    titulo = caption;
  }

  /** Grupo de um registo ou tabela. */
  CHValid_Grp(Object dono, String titulo) {
    // The owner is not kept; only the title is used.
    this(titulo);
  }

  void add_msg(CHValid_Msg m) {
    msgs.add(m);
  }

  void add_grp(CHValid_Grp g) {
    if (g != null) grps.add(g);
  }

  /** Numero de mensagens do tipo dado, neste grupo e nos subgrupos. */
  int conta(char tipo) {
    int n = 0;
    for (CHValid_Msg m : msgs) if (m.tipo == tipo) n++;
    for (CHValid_Grp g : grps) n += g.conta(tipo);
    return n;
  }

  /** As mensagens, agrupadas pelos titulos dos grupos que as tem. */
  String texto(String margem) {
    // Only errors and warnings count, so a group whose whole subtree has neither prints nothing,
    // not even its title.
    if (conta('E') + conta('W') == 0) return "";
    String t = margem + titulo + "\n";
    // Any type other than 'W' is labelled as an error.
    for (CHValid_Msg m : msgs) t += margem + "   " + (m.tipo == 'W' ? "[Aviso] " : "[Erro] ") + m.texto() + "\n";
    for (CHValid_Grp g : grps) t += g.texto(margem + "   ");
    return t;
  }
}
