package fme;

/**
 * Parametros da candidatura; nao ha pagina "Params" neste formulario.
 */
class CBRegisto_Params extends CBRegisto {
  CBRegisto_Params() {
    tag = "Params";
    // Without a Params page the record writes nothing to the file.
    started = fmeFrame.Paginas.getPage("Params") != null;
  }
}
