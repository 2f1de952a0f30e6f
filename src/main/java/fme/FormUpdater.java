package fme;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/*
 * Formulario Electronico (FormUpdater.java)
 *
 * Actualizacao do formulario: substitui o jar em execucao pelo do pacote form.zip
 */

public class FormUpdater
{
  /**
   * Extracts form.zip from the working folder into ./data, moves the running jar aside as
   * "<name>_run.jar" (removed by the next start with -cleanup) and copies the jar of the same name
   * from ./data in its place. Any failure is thrown to the caller.
   */
  void replaceJar() throws Exception
  {
    // The zip is opened first, so nothing is created when there is no update package.
    try( ZipFile zip = new ZipFile( "form.zip" ) ) {
      // The path is made absolute and normalized; "./data" below names the same folder.
      Path data = new File( "./data" ).toPath().toAbsolutePath().normalize();
      Files.createDirectories( data );
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while( entries.hasMoreElements() ) {
        ZipEntry e = entries.nextElement();
        Path target = data.resolve( e.getName() );
        if( e.isDirectory() ) {
          Files.createDirectories( target );
          continue;
        }
        // Parent folders are created for entries whose folder entry is missing or comes later.
        Files.createDirectories( target.getParent() );
        try( InputStream in = zip.getInputStream( e ) ) {
          // Files left by an earlier update are overwritten.
          Files.copy( in, target, StandardCopyOption.REPLACE_EXISTING );
        }
      }
    }

    // the running jar, found the same way as the -cleanup in fmeMain
    File jar = new File( URLDecoder.decode( fmeMain.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8" ) );
    // When run from a classes folder, the location is a directory rather than a jar.
    if( !jar.isFile() )
      throw new IOException( "O formulário não está a correr a partir de um jar: " + jar );
    File newJar = new File( "./data", jar.getName() );
    if( !newJar.isFile() )
      throw new IOException( "form.zip não contém " + jar.getName() );

    // move the running jar aside (allowed on Linux while it runs) and put the new one in its place
    Path run = new File( jar.getParentFile(), jar.getName().replace( ".jar", "_run.jar" ) ).toPath();
    // REPLACE_EXISTING discards a _run.jar from an earlier update that was not yet cleaned up.
    Files.move( jar.toPath(), run, StandardCopyOption.REPLACE_EXISTING );
    try {
      // No REPLACE_EXISTING here: the old jar was just moved away, so the target is expected to be
      // absent.
      Files.copy( newJar.toPath(), jar.toPath() );
    } catch( IOException ex ) {
      // put the old jar back, so the form still starts
      Files.move( run, jar.toPath(), StandardCopyOption.REPLACE_EXISTING );
      // The old jar is back in place before the error reaches the caller.
      throw ex;
    }
  }
}
