package fme;

/**
 * Pasta com os ficheiros de cartografia de uma linha de tabela.
 */
class GeoDir extends Pasta {
  String[] files;

  GeoDir(String nome, String[] files) {
    this.nome = nome;
    // The array is kept as given.
    this.files = files;
  }
}
