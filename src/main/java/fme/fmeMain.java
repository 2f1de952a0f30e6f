/*
 * Starts the form application and holds its shared static state: the main frame, the candidacy
 * list (arquivo), the current entry name and a per-run temporary folder. main maps command-line
 * flags to the constructor's three switches. The constructor may remove leftovers of an earlier
 * update, run the updater, and report a finished update to a web service; it then builds, sizes
 * and shows the frame, creates the temp folder and probes desktop file-opening support. The static
 * helpers check for an existing candidacy, name new entries and work on paths inside the temp
 * folder.
 */
package fme;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

public class fmeMain
{
  /**
   * When still null at startup, the constructor builds CBData_Noconfig instead of CBData.
   */
  static String                   Config               =null; // Ficheiro de configuracao, se diferente do asssumido por defeito
  static fmeFrame                 frame;
  /**
   * Rebuilt empty by every create_TempFolder call; outside group mode it then holds the single
   * isolated candidacy.
   */
  static Vector<Candidat>         arquivo              =null;
  static String                   entrada              =null;
  static int                      n_grupo              =-1;
  static File                     DocDir               =FileSystemView.getFileSystemView().getHomeDirectory();
  
  static Desktop  desktop = null;
  static boolean  canOpen = false;

  final static String             xmlenc               ="ISO-8859-1";
  /**
   * XML declaration whose encoding attribute comes from xmlenc, so the two stay in step.
   */
  final static String             xmltag               ="<?xml version='1.0' encoding='"+xmlenc+"'?>\n";
  final static String             prefix               ="candidatura_";
  final static String             sufix                =".xml";
  final static String             lista                ="lista_de_candidaturas";
  final static String             unica                ="candidatura_isolada";
  final static String             cfg_filename         ="cfg-default.xml";
  static File                     TempFolder           =null;
  static File                     LastFile             =null;
  static File                     GeoDir               =FileSystemView.getFileSystemView().getHomeDirectory();
  
  /*
   * Criar a instancia da janela do formulario e inicia-lo
   */
  public fmeMain( boolean update, boolean clean, boolean showmsg ) {
	// remove files left by a previous update
	if( clean ) {
		// delete the old run jar
		try {
			// Derives the running jar's path from the code source URL, decoded because it may hold
			// escapes such as %20 for spaces, and turns x.jar into x_run.jar.
			File f = new File( URLDecoder.decode( fme.fmeMain.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8" ).replace( ".jar", "_run.jar" ) );
			if( f.exists() )
				f.delete();
			// delete old form zip
			f = new File( "form.zip" );
			if( f.exists() )
				f.delete();
			// delete old data folder
			f = new File( "./data" );
			// If ./data is absent, list returns null and the loop throws; the catch then ends the
			// cleanup after the jar and zip deletions have already run.
			String[] list = f.list();
			for( int i=0; i!=list.length; i++ ) {
				new File( "./data/" + list[ i ] ).delete();
			}
			// File.delete removes only an empty directory, so its files are deleted first.
			f.delete();
		} catch( Exception ex ) {
			ex.printStackTrace();
		}
	}
	
	// trigger the auto-update
	if( update ) {
		System.out.println( "Updating..." );
		try {
			FormUpdater form = new FormUpdater();
			form.replaceJar();
		} catch( Exception ex ) {
			// A failed update is reported and startup carries on with the current jar.
			javax.swing.JOptionPane.showMessageDialog( null, "Não foi possível actualizar o formulário para a versão 3.07 de 2014-01-07. Por favor dirija-se ao site www.portal.example e descarregue a nova versão do formulário." );
			ex.printStackTrace();
		}
	}
	
	// carregar formulario
    frame=new fmeFrame(new String[]{cfg_filename, "fme-default.xml"});
    new CTabelas();
    
    if (Config==null) new CBData_Noconfig();
    else {
  	 new CBData();
  	 CBData.clear();
  	}
    if( showmsg ) {
    	javax.swing.JOptionPane.showMessageDialog( null, "O formulário foi atualizado para a versão 3.07 de 2014-01-07", "Sucesso", javax.swing.JOptionPane.INFORMATION_MESSAGE );
    	try {
			System.out.println( "Calling " + "https://balcao.example" + "//validacoesform/DownloadIncrement/" + CBData.aviso + "/" + "3.07 de 2014-01-07".replace( " ", "%20" ) );
			// Spaces in the version text become %20 to form a valid URL path segment; the server's
			// reply is only logged.
			URL url = new URL( "https://balcao.example" + "//validacoes/formDownloadIncrement/" + CBData.aviso + "/" + "3.07 de 2014-01-07".replace( " ", "%20" ) );
			BufferedInputStream is = new BufferedInputStream( url.openStream() );
			// transferir a resposta do servidor para o buffer de memoria
			ByteArrayOutputStream baos   = new ByteArrayOutputStream();
			byte[]                buffer = new byte[ 512 ];
			try {
				int readed = is.read( buffer, 0, buffer.length );
				while( readed != -1 ) {
					baos.write( buffer, 0, readed );
					readed = is.read( buffer, 0, buffer.length );
				}
			} finally {
				is.close();
			}
			StringBuffer sb = new StringBuffer( new String( baos.toByteArray() ) );
			baos.close();
			System.out.println( "Response: " + sb );
		} catch( Exception ex ) {
			ex.printStackTrace();
		}
    }
    frame.reconfig( new String[]{cfg_filename, "fme-default.xml"});
    frame.select_page(0);
    frame.validate();
    Dimension dim=frame.getToolkit().getScreenSize();
    Dimension d=frame.getSize();
    // Clamps the frame to the screen and centers it; a 1024x900 frame on a 1366x768 screen becomes
    // 1024x768 placed at (171, 0).
    if (d.height>dim.height) d.height=dim.height;
    if (d.width>dim.width) d.width=dim.width;
    frame.setSize(d);
    frame.setLocation ((dim.width - d.width)/2,(dim.height - d.height)/2);
    frame.setVisible(true);
    
    // Runs after the frame is shown; this also resets arquivo and entrada for a fresh session.
    create_TempFolder();
    
    // configure access to the desktop for opening files
  	if( Desktop.isDesktopSupported() ) {
  	 	desktop = Desktop.getDesktop();
  	 	// canOpen stays false when the desktop API is unavailable, so it can be checked before
  	 	// opening files.
  	 	canOpen = desktop.isSupported( Desktop.Action.OPEN );
  	}  

  }
  
  // Verifica se a candidatura TI já existe
  public static boolean validaCand(){
	  try {
		  // The URL path carries the promoter's nif, aviso, the operation's locarea and the desc
		  // of the first preds row.
		  System.out.println("Calling " + "https://balcao.example" + "/validacoes/validaSubmissaoCandidatura24/" + CBData.Promotor.getByName("nif").v + "/" + CBData.aviso + "/" + CBData.operacao.getByName("locarea").v + "/" + CBData.preds.getColValue("desc", 0));
		  URL url = new URL( "https://balcao.example" + "/validacoes/validaSubmissaoCandidatura24/" + CBData.Promotor.getByName("nif").v + "/" + CBData.aviso + "/" + CBData.operacao.getByName("locarea").v + "/" + CBData.preds.getColValue("desc", 0));
	      BufferedInputStream is = new BufferedInputStream( url.openStream() );
	      // transferir a resposta do servidor para o buffer de memoria
	      ByteArrayOutputStream baos= new ByteArrayOutputStream();
	      byte[] buffer= new byte[512];
	      try {
	    	  int readed=is.read(buffer,0,buffer.length);
	    	  while(readed!=-1){
	    		  baos.write( buffer, 0, readed );
	    		  readed=is.read(buffer,0,buffer.length);
	    	  }
	      } finally {
	    	  is.close();
	      }
	      StringBuffer sb = new StringBuffer( new String( baos.toByteArray() ) );
	      baos.close();
	      System.out.println("Response: " + sb);
		  // A reply of exactly 0, in any letter case, means a candidacy already exists: the user
		  // is warned and false is returned; any other reply allows submission.
		  if (sb.toString().equalsIgnoreCase("0")){
			  javax.swing.JOptionPane.showMessageDialog(null,
					  "<html>Já existe uma candidatura submetida para esta Intervenção Territorial Integrada e para a mesma componente "+ CTabelas._descF1.lookup(0, CBData.preds.getColValue("desc", 0), 1)+".<br>"
							  + " Se pretender efetuar uma substituição da candidatura existente, deve proceder primeiro à desistência da mesma" +
									  " e posteriormente submeter a nova.</html>", "Submissão de mais do que uma candidatura", javax.swing.JOptionPane.WARNING_MESSAGE);	
			  return false;
		  }
		  else{
			  return true;
		  }
	    }catch(Exception ex) {
	    	String routeconnect="No route to host: connect";
	    	String linkconnect="http://172.16.1.116/balcao/";
	    	String link2connect="balcao.example";
	    	// An exception without a message is told by its class name.
	    	if(ex.getMessage()==null) ex = new Exception(ex.toString(), ex);
	    	// The three substring checks are independent, so a message matching more than one
	    	// shows more than one dialog; the generic message appears only when none match. Any
	    	// failure returns false.
	    	if(ex.getMessage().toLowerCase().contains(routeconnect.toLowerCase())){
	    		javax.swing.JOptionPane.showMessageDialog(null, "<html><center>Não foi possível enviar a candidatura.</center> Por favor, verifique a sua ligação de Internet.</html>");
	    	}
	    	if(ex.getMessage().toLowerCase().contains(linkconnect.toLowerCase())){
    			javax.swing.JOptionPane.showMessageDialog(null,
    					"<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
    		}
	    	if(ex.getMessage().toLowerCase().contains(link2connect.toLowerCase())){
    			javax.swing.JOptionPane.showMessageDialog(null,
    					"<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
    		}
	    	if(!ex.getMessage().toLowerCase().contains(routeconnect.toLowerCase())&&
	    			!ex.getMessage().toLowerCase().contains(linkconnect.toLowerCase())&&
	    			!ex.getMessage().toLowerCase().contains(link2connect.toLowerCase())){
    			javax.swing.JOptionPane.showMessageDialog(null,
    					"Erro na ligação: "+ex.getMessage());
    		}
	        ex.printStackTrace();
	        return false;
	      
	    }
  
  }
  
  public static void main(String[] args)
  {
	  // check for command to clean up temp files
	  boolean clean = false;
	  // Both -cleanup and -update are read from the first argument, so one run takes only one of
	  // them; -showmsg counts only as the second, e.g. -update -showmsg gives update and showmsg
	  // but no cleanup.
	  if( args.length > 0 && args[ 0 ].equals( "-cleanup" ) )
		  clean = true;
	 
	  boolean showmsg = false;
	  if( args.length > 1 && args[ 1 ].equals( "-showmsg" ) )
		  showmsg = true;

	  if( args.length > 0 && args[ 0 ].equals( "-update" ) )
	    new fmeMain( true, clean, showmsg );
	  else
		new fmeMain( false, clean, showmsg );
  }
  
  /*
   * Fazer reconfiguracao do formulario
   */
  public static void configure(String cfgfilename)
  {
    frame.mount_new_config(cfgfilename);
  }
  
  public static void reconfig(String params, String config)
  {
    // In group mode cfg-grupo.xml is placed ahead of the given configs.
    if (CBData.Grupo.started) frame.reconfig(new String[]{"cfg-grupo.xml", params, config});
    else frame.reconfig(new String[]{params, config});
    // While XML is being read the current page is kept; otherwise the Params page is shown.
    if (!CBData.reading_xml) frame.select_page("Params");
  }

  /**
   * Outside group mode returns unica. Otherwise it steps a timestamp by 987654321 modulo 10^nd,
   * where nd = 7 so names are as long as unica, until the value has exactly nd digits and no group
   * row has that entrada. Example: t = 1700000000000 gives (t + 987654321) % 10000000 = 7654321,
   * so candidatura_7654321.
   */
  public static String nova_entrada()
  {
    if (!CBData.Grupo.started) return unica;
    int nd=unica.length()-prefix.length();
    long z=(long)Math.pow(10,nd);
    long t=(new Date()).getTime();
    String v;
    do
    {
      t=(t+987654321)%z;
      v=prefix+t;
    }
    while((t<z/10)||(CBData.Grupo.exists("entrada", v)));
    return v;
  }

  /**
   * Missing files are skipped, and errors are printed rather than thrown, so callers see no
   * failure.
   */
  public static void delete(File file)
  {
    try
    {
      if (file.exists()) FileUtil.delete(file);
    }
    catch(Exception e) { e.printStackTrace(); }
  }

  public static void copy(File from, File to)
  {
    try
    {
      if (from.exists()) FileUtil.copy(from,to);
    }
    catch(Exception e) { e.printStackTrace(); }
  }

  /**
   * Needs TempFolder set; after a failed create_TempFolder it is null and this throws.
   */
  public static File tempFile(String path)
  {
    return new File(TempFolder.getAbsolutePath()+File.separator+path);
  }

  public static void delete(String path)
  {
    delete(tempFile(path));
  }

  public static void copy(String source, String target)
  {
    copy(tempFile(source), tempFile(target));
  }

  public static void delete_TempFolder()
  {
    if (TempFolder!=null)
    {
      delete(TempFolder);
    }
    // Cleared even if deletion failed, so a later create starts anew.
    TempFolder=null;
  }
  
  public static void create_TempFolder()
  {
    try
    {
      delete_TempFolder();
      // createTempFile reserves a unique name; deleting that file and making a directory of the
      // same name gives a fresh folder. If either step fails, TempFolder remains null.
      File tf=File.createTempFile("fme","");
      if(!tf.delete()) throw new IOException();
      if(!tf.mkdir())  throw new IOException();
      TempFolder=tf;
    }
    catch(Exception e) { e.printStackTrace(); }
    finally
    {
      // Runs even when the folder could not be made: the list is always reset, empty with no
      // current entry in group mode, else holding one isolated candidacy that becomes current.
      arquivo=new Vector<Candidat>();
      if (CBData.Grupo.started)
      {      
        entrada=null;
      }
      else
      {
        arquivo.addElement(new Candidat(unica,null));
        entrada=unica;
      }
    }
  }
}
