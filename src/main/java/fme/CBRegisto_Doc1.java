package fme;

/**
 * Documentos da candidatura; so comeca se houver a pagina pag.
 */
class CBRegisto_Doc1 extends CBRegisto {
  String pag;
  CTabela tab;

  public String getPagina() {
    return pag;
  }

  CBRegisto_Doc1(String pag, String tag, CTabela tab) {
    this.pag = pag;
    this.tag = tag;
    this.tab = tab;
    // Started only when the page pag exists. Otherwise xmlPrint returns an empty string.
    started = fmeFrame.Paginas.getPage(pag) != null;
  }
}
