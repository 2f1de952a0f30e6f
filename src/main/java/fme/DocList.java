package fme;

/**
 * Lista de documentos mostrada com um registo de documentos.
 */
class DocList {
}
