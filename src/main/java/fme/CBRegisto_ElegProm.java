package fme;

/**
 * Elegibilidade do promotor; sem pagina neste formulario.
 */
class CBRegisto_ElegProm extends CBRegisto {
  CBRegisto_ElegProm() {
    // Nothing sets started, so xmlPrint always returns an empty string.
    tag = "ElegProm";
  }
}
