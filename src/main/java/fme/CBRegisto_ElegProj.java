package fme;

/**
 * Elegibilidade do projeto; sem pagina neste formulario.
 */
class CBRegisto_ElegProj extends CBRegisto {
  CBRegisto_ElegProj() {
    // Nothing sets started, so xmlPrint always returns an empty string.
    tag = "ElegProj";
  }
}
