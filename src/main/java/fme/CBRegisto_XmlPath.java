package fme;

/**
 * Registo guardado sob um caminho XML.
 */
class CBRegisto_XmlPath extends CBRegisto {
}
