package fme;

import java.util.Vector;

/**
 * Candidatura do arquivo (fmeMain.arquivo) e as pastas de ficheiros que lhe pertencem.
 */
class Candidat {
  String nome;
  Vector<Pasta> pasta = null;

  Candidat(String nome, Vector<Pasta> pasta) {
    this.nome = nome;
    this.pasta = pasta;
  }

  /**
   * Returns the first candidature with this exact name, or null when there is none or the archive
   * is null.
   */
  static Candidat find(Vector<Candidat> arquivo, String nome) {
    if (arquivo != null)
      for (Candidat c : arquivo)
        if (c.nome.equals(nome)) return c;
    return null;
  }
}
