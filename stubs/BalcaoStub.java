// STUB: stand-in for the application-submission service (balcao.example), used only for local runs
// and tests; it is not part of the form. Run from the project folder:
//   java stubs/BalcaoStub.java [port, default 443] [submitted-list-file, default stubs/submetidas.txt]
// It serves HTTPS with the key in stubs/balcao.p12. When that file is missing it creates it (not to
// be committed) with the JDK's keytool, as if by:
//   keytool -genkeypair -alias balcao -keyalg RSA -keystore stubs/balcao.p12 -storetype PKCS12 -storepass changeit -dname CN=balcao.example -ext SAN=dns:balcao.example -validity 3650
//   keytool -exportcert -rfc -alias balcao -keystore stubs/balcao.p12 -storetype PKCS12 -storepass changeit -file stubs/balcao.crt
//   keytool -importcert -noprompt -alias balcao -file stubs/balcao.crt -keystore stubs/balcao-trust.p12 -storetype PKCS12 -storepass changeit
// stubs/balcao.crt is for curl --cacert, stubs/balcao-trust.p12 for the form's JVM
// (-Djavax.net.ssl.trustStore=stubs/balcao-trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
// -Djavax.net.ssl.trustStoreType=PKCS12, with -Djdk.net.hosts.file=<file with "127.0.0.1 balcao.example">).
//
// Paths answered:
//   /validacoes/validaSubmissaoCandidatura24/<nif>/<aviso>/<iti>/<componente>
//       "0" if the line <nif>;<aviso>;<iti>;<componente> is in the list file (re-read on each request), else "1"
//   /validacoes/formDownloadIncrement/<aviso>/<version>   (also with "//" as the form sends it)
//       adds 1 to an in-memory counter for <aviso>/<version> and answers the new count
//   anything else: 404
// A plain SSLServerSocket is used, one request per connection, because com.sun.net.httpserver
// answers 400 to the "//validacoes/..." request line before any handler sees it.

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BalcaoStub
{
  static final Path   KEYSTORE = Path.of( "stubs", "balcao.p12" );
  static final Path   CERT     = Path.of( "stubs", "balcao.crt" );
  static final Path   TRUST    = Path.of( "stubs", "balcao-trust.p12" );
  static final char[] PASS     = "changeit".toCharArray();

  static Path                       list;
  static final Map<String, Integer> downloads = new HashMap<>();

  public static void main( String[] args ) throws Exception
  {
    int port = args.length > 0 ? Integer.parseInt( args[ 0 ] ) : 443;
    list = Path.of( args.length > 1 ? args[ 1 ] : "stubs/submetidas.txt" );
    if( !Files.exists( KEYSTORE ) )
      makeKeystores();

    KeyStore ks = KeyStore.getInstance( "PKCS12" );
    try( InputStream in = Files.newInputStream( KEYSTORE ) ) {
      ks.load( in, PASS );
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
    kmf.init( ks, PASS );
    SSLContext ssl = SSLContext.getInstance( "TLS" );
    ssl.init( kmf.getKeyManagers(), null, null );

    // loopback only: the form reaches it through the hosts file
    ServerSocket server = ssl.getServerSocketFactory().createServerSocket( port, 50, InetAddress.getLoopbackAddress() );
    System.out.println( "BalcaoStub: https://balcao.example:" + port + "/ on 127.0.0.1, list " + list.toAbsolutePath() );
    while( true ) {
      try( Socket s = server.accept() ) {
        s.setSoTimeout( 10000 );
        serve( s );
      } catch( Exception ex ) {
        System.out.println( "error: " + ex );
      }
    }
  }

  // Reads one request ("GET <target> HTTP/1.1" and headers) and writes the answer.
  static void serve( Socket s ) throws Exception
  {
    BufferedReader in = new BufferedReader( new InputStreamReader( s.getInputStream(), StandardCharsets.ISO_8859_1 ) );
    String request = in.readLine();
    for( String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine() )
      ; // headers are not needed
    String[] r = request == null ? new String[ 0 ] : request.split( " " );
    String body = null;
    try {
      body = r.length == 3 ? answer( r[ 1 ] ) : null;
    } catch( IllegalArgumentException ex ) {
      // not a valid URI: 404
    }
    System.out.println( request + " -> " + ( body == null ? "404" : body ) );
    byte[] b = body == null ? new byte[ 0 ] : body.getBytes( StandardCharsets.UTF_8 );
    String head = body == null ? "HTTP/1.1 404 Not Found\r\n" : "HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\n";
    OutputStream out = s.getOutputStream();
    out.write( ( head + "Content-Length: " + b.length + "\r\nConnection: close\r\n\r\n" ).getBytes( StandardCharsets.ISO_8859_1 ) );
    out.write( b );
    out.flush();
  }

  // The answer for a request target, or null for 404.
  static String answer( String target ) throws IOException
  {
    // repeated slashes collapsed, then the path URL-decoded
    String[] p = URI.create( target.replaceAll( "/{2,}", "/" ) ).getPath().split( "/" );
    if( p.length == 7 && p[ 1 ].equals( "validacoes" ) && p[ 2 ].equals( "validaSubmissaoCandidatura24" ) ) {
      String line = String.join( ";", List.of( p ).subList( 3, 7 ) );
      return Files.exists( list ) && Files.readAllLines( list ).stream().map( String::trim ).anyMatch( line::equals ) ? "0" : "1";
    }
    if( p.length == 5 && p[ 1 ].equals( "validacoes" ) && p[ 2 ].equals( "formDownloadIncrement" ) ) {
      String key = p[ 3 ] + "/" + p[ 4 ];
      int n = downloads.merge( key, 1, Integer::sum );
      System.out.println( "downloads " + key + ": " + n );
      return String.valueOf( n );
    }
    return null;
  }

  // Creates the server keystore, its exported certificate and the client trust store.
  static void makeKeystores() throws Exception
  {
    Files.deleteIfExists( CERT );
    Files.deleteIfExists( TRUST );
    String keytool = Path.of( System.getProperty( "java.home" ), "bin", "keytool" ).toString();
    keytool( keytool, "-genkeypair", "-alias", "balcao", "-keyalg", "RSA", "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12",
             "-storepass", "changeit", "-dname", "CN=balcao.example", "-ext", "SAN=dns:balcao.example", "-validity", "3650" );
    keytool( keytool, "-exportcert", "-rfc", "-alias", "balcao", "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12",
             "-storepass", "changeit", "-file", CERT.toString() );
    keytool( keytool, "-importcert", "-noprompt", "-alias", "balcao", "-file", CERT.toString(), "-keystore", TRUST.toString(),
             "-storetype", "PKCS12", "-storepass", "changeit" );
  }

  static void keytool( String... cmd ) throws Exception
  {
    if( new ProcessBuilder( cmd ).inheritIO().start().waitFor() != 0 )
      throw new IllegalStateException( "keytool failed: " + String.join( " ", cmd ) );
  }
}
