package fme;

/**
 * Lista das candidaturas de um grupo; nao ha pagina de grupo neste formulario.
 */
class CBTabela_Grupo extends CBTabela {
  DefaultFrame PAG = null;

  CBTabela_Grupo() {
    tag = "Grupo";
    // PAG is null when there is no Grupo page, and started stays false.
    PAG = (DefaultFrame) fmeFrame.Paginas.getPage("Grupo");
  }
}
