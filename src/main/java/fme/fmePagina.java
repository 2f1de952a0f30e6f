package fme;

import java.util.HashMap;

/**
 * Uma pagina do formulario: etiqueta, legenda, classe, parametros e a janela que a mostra.
 */
class fmePagina {
  /**
   * tag is matched case-insensitively. classe is a class name in package fme.
   */
  String tag, caption, classe;
  HashMap<String, String> params = new HashMap<String, String>();
  DefaultFrame frame;
}
