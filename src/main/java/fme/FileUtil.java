package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copiar e apagar ficheiros e pastas.
 */
class FileUtil {
  static void copyFile(File from, File to) throws IOException {
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  /** Apaga um ficheiro ou uma pasta com tudo o que tem. */
  static void delete(File f) throws IOException {
    // listFiles gives null for a plain file, so only folders recurse. Their contents go first,
    // because a folder must be empty to be deleted.
    File[] l = f.listFiles();
    if (l != null) for (File g : l) delete(g);
    Files.deleteIfExists(f.toPath());
  }

  /** Copia um ficheiro ou uma pasta com tudo o que tem. */
  static void copy(File from, File to) throws IOException {
    if (!from.isDirectory()) {
      copyFile(from, to);
      return;
    }
    to.mkdirs();
    // Files already in the target are replaced, and files only in the target are kept.
    for (File g : from.listFiles()) copy(g, new File(to, g.getName()));
  }
}
