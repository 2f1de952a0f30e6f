package fme;

/**
 * Pasta de ficheiros anexos a uma candidatura.
 */
class Pasta {
  /**
   * GeoDir sets this in its constructor.
   */
  String nome;
}
