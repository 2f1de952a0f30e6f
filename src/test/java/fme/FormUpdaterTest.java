package fme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*
 * Testes do FormUpdater (FormUpdaterTest.java)
 *
 * replaceJar only works from a jar, so each case runs it in a new JVM from a form.jar made of the
 * compiled classes, with a temporary folder as the working folder.
 */

public class FormUpdaterTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  // entry point of the new JVM
  public static class Run
  {
    /**
     * An exception thrown out of main ends the new JVM with a nonzero exit code.
     */
    public static void main( String[] args ) throws Exception { new FormUpdater().replaceJar(); }
  }

  @Test public void replacesRunningJar() throws Exception
  {
    byte[] old = makeJar();
    byte[] upd = "novo form.jar".getBytes();
    try( ZipOutputStream z = new ZipOutputStream( new FileOutputStream( tmp.newFile( "form.zip" ) ) ) ) {
      z.putNextEntry( new ZipEntry( "form.jar" ) );
      z.write( upd );
    }
    // The zip's form.jar entry replaces form.jar, and the jar that was running is kept as
    // form_run.jar.
    assertEquals( 0, run() );
    assertArrayEquals( upd, read( "form.jar" ) );
    assertArrayEquals( old, read( "form_run.jar" ) );
  }

  @Test public void failsWithoutFormZip() throws Exception
  {
    byte[] old = makeJar();
    // Without form.zip the run fails, leaves form.jar as it was and makes no form_run.jar.
    assertNotEquals( 0, run() );
    assertArrayEquals( old, read( "form.jar" ) );
    assertFalse( new File( tmp.getRoot(), "form_run.jar" ).exists() );
  }

  // form.jar holding fmeMain (whose location replaceJar uses), FormUpdater and Run
  private byte[] makeJar() throws Exception
  {
    try( ZipOutputStream out = new ZipOutputStream( new FileOutputStream( tmp.newFile( "form.jar" ) ) ) ) {
      for( String name : new String[]{ "fmeMain.class", "FormUpdater.class", "FormUpdaterTest$Run.class" } ) {
        out.putNextEntry( new ZipEntry( "fme/" + name ) );
        // Resource names are relative to package fme, matching the fme/ entry paths.
        try( InputStream in = FormUpdaterTest.class.getResourceAsStream( name ) ) {
          in.transferTo( out );
        }
      }
    }
    return read( "form.jar" );
  }

  // runs Run from form.jar in the temporary folder and returns its exit code
  private int run() throws Exception
  {
    // The same Java that runs the tests.
    String java = Path.of( System.getProperty( "java.home" ), "bin", "java" ).toString();
    Process p = new ProcessBuilder( java, "-cp", new File( tmp.getRoot(), "form.jar" ).getPath(), Run.class.getName() )
        .directory( tmp.getRoot() ).redirectErrorStream( true ).redirectOutput( new File( tmp.getRoot(), "out.txt" ) ).start();
    // After a forced kill, waitFor returns the killed process's nonzero code.
    if( !p.waitFor( 60, TimeUnit.SECONDS ) )
      p.destroyForcibly();
    return p.waitFor();
  }

  private byte[] read( String name ) throws Exception
  {
    return Files.readAllBytes( new File( tmp.getRoot(), name ).toPath() );
  }
}
