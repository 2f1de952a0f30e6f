/*
 * Holds the loaded pages in order and the one on show, and finds pages by tag ignoring case; each
 * getter returns null or "" when nothing matches or no page is shown.
 */
package fme;

import java.util.Vector;

/**
 * As paginas carregadas, por ordem, e a pagina que se ve (pg).
 */
class fmePaginas {
  Vector<fmePagina> lista = new Vector<fmePagina>();
  fmePagina pg = null;

  fmePagina find(String tag) {
    for (fmePagina p : lista)
      if (p.tag.equalsIgnoreCase(tag)) return p;
    return null;
  }

  Object getPage(String tag) {
    fmePagina p = find(tag);
    return p == null ? null : p.frame;
  }

  String getCaption() {
    return pg == null ? "" : pg.caption;
  }

  String getCaption(String tag) {
    fmePagina p = find(tag);
    return p == null ? "" : p.caption;
  }

  String getTag() {
    return pg == null ? "" : pg.tag;
  }
}
