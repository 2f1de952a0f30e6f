/*
 * Holds the form's shared state: header values, settings read from CParseConfig, and static
 * references to every record and table of the application. The constructor sets default candidacy
 * years, lets hconfig override them, builds each record and table (records such as
 * CBRegisto_DescInd and CBRegisto_Docs bind to their pages here), and only then creates the
 * XMLParser bound to this handler. Loading a file needs before_open, then xmlValue for each header
 * tag, then after_open, which checks the version, turns empty values into "0" and clears the dirty
 * flag. on_set_geo and delete_geo keep a table row's cartography files, the temporary folder and
 * the Candidat folder list in step.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CBData extends XMLDataHandler {
  
  fmeFrame frame;
  
  static final boolean teste = false;
  final static String vs = "3.07 de 2014-01-07";
  /**
   * Starts equal to vs, so a file with no vs tag never triggers the warning in compara_vs.
   */
  static String vs_lida = vs;
  static String exportado = "0";
  static String ficheiro = "0";
  static String T = "";
  static String T_subst = "";
  /**
   * Pattern for T: a "T", nine digits, a hyphen and eight digits, e.g. T123456789-12345678.
   */
  static String T_FMT = "T\\d{9}-\\d{8}";
  static String pagina = "";
  static String medida = "";  
  static String medidaDotacao = "24";
  static String extensao = "zip", isolada = "zip";
  static String aviso  = "03-24-2012";
  final static String SERVER = "atendedor.example";
  static String atend = "atend-cand/atend_crypt.php";
  static String server = SERVER;
  /**
   * setDirty sets dirty and clears valid, so any edit drops the validity flag written to the
   * header.
   */
  static boolean dirty = false, valid = false;
  
  /**
   * True only between before_open and after_open.
   */
  static boolean reading_xml = false;
  static XMLParser xml_parser;

  // dados
  public static CBRegisto_Params Params;
  public static CBTabela_Grupo Grupo; // Grupos
  public static CBTabela_PromCae PromCae; // Atividades do Promotor
  public static CBRegisto_DadosGerais DadosGerais; // Dados Gerais
  public static CBRegisto_Promotor Promotor; // Dados do promotor
  public static CBRegisto_RegimeIva RegimeIva; // Regime do IVA   
  public static CBTabela_predios preds; // Prédios
  public static CBRegisto_Operacao operacao; // Operação
  
  public static CBRegisto_XmlPath Eleg; // Elegibilidade
  public static CBRegisto_ElegProm ElegProm; // Elegibilidade do Promotor
  public static CBRegisto_ElegProj ElegProj; // Elegibilidade do Projeto
  
  public static CBRegisto_DescInd DescInd; // Descricao da Operacao
  public static CBTabela_QInv qinv; // Orçamento (Investimento)
  
  public static CBTabela_mao_obra mob; // mao de obra
  public static CBRegisto_Doc1 Doc1; // Documentos
  public static CBRegisto_Docs Doc2; // Documentos - compromisso
  
  final static int MAX_ANO_CRUZ = 10;
  final static int MIN_ANO_CRUZ = 1;
  final static int MAX_ANO_INV = 6;
  final static int MIN_ANO_INV = 1;
  
  /**
   * Each key is applied only when present, so missing keys keep the defaults; the two year keys go
   * through Integer.parseInt, which throws on a non-numeric value.
   */
  static void hconfig() {
    if (CParseConfig.hconfig.get("ano_cand_inicial") != null) 
      CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());

    if (CParseConfig.hconfig.get("ano_cand_final") != null) 
      CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
    
    if (CParseConfig.hconfig.get("extensao") != null) 
      extensao = CParseConfig.hconfig.get("extensao");
    
    if (CParseConfig.hconfig.get("isolada") != null) 
      isolada = CParseConfig.hconfig.get("isolada");
    
    if (CParseConfig.hconfig.get("medida") != null) 
      medida = CParseConfig.hconfig.get("medida");

    if (CParseConfig.hconfig.get("aviso") != null)
      aviso = CParseConfig.hconfig.get("aviso");
    
    if (CParseConfig.hconfig.get("server") != null)
      server = CParseConfig.hconfig.get("server");
    
    if (CParseConfig.hconfig.get("atend") != null)
      atend = CParseConfig.hconfig.get("atend");
  }
  /**
   * hconfig runs after the hard-coded 2007–2013 years so the configuration can override them; the
   * parser is created last because it is bound to this fully built handler.
   */
  public CBData() {
    tag = "AgroInd";
    CFLib.VLD_ANO_CAND.ano_inicial = 2007;
    CFLib.VLD_ANO_CAND.ano_final = 2013;
    hconfig();
    
    Params = new CBRegisto_Params(); 
    Grupo = new CBTabela_Grupo();
    PromCae = new CBTabela_PromCae();
    DadosGerais = new CBRegisto_DadosGerais();
    Promotor = new CBRegisto_Promotor();
    RegimeIva = new CBRegisto_RegimeIva();
    preds = new CBTabela_predios();
    operacao = new CBRegisto_Operacao();
    ElegProm = new CBRegisto_ElegProm();
    ElegProj = new CBRegisto_ElegProj();
    DescInd = new CBRegisto_DescInd();
    mob = new CBTabela_mao_obra();
    qinv = new CBTabela_QInv();
    Doc1 = new CBRegisto_Doc1("Doc1", "Doc1",CTabelas.Doc1); 
    Doc2 = new CBRegisto_Docs("Doc2", "Doc2",CTabelas.Doc3); 
      
    xml_parser = new XMLParser(this);
  }
    
  static void extract() {
    Params.extract();
    DadosGerais.extract();
    Promotor.extract();
  }
  
  /**
   * Keeps the page owned by Grupo; clear() wipes every loaded page.
   */
  static void clearCand() { 
    clear(false);
  }
  
  static void clear() { 
    clear(true);
  }

  /**
   * Resets the header values, cancels any edit in progress, then clears each loaded page (except
   * Grupo's page when all is false).
   */
  static void clear(boolean all)   { 
    exportado = "0";
    ficheiro = "0";
    T = "";
    stop_editing();

    // The loop switches the current page, so the page on screen is saved here and restored
    // afterwards.
    fmePagina pg = fmeFrame.Paginas.pg;
    for (int i = 0; i < fmeFrame.Load.size(); i++) {
      fmePagina f = fmeFrame.Load.elementAt(i);
      if (!all && f.frame == Grupo.PAG)
        continue;
      else {
        // each page clears as the page shown, since its records clear what belongs to that page
        fmeFrame.Paginas.pg = f;
        ((Pagina_Base)f.frame).clear_page();
      }
    }      
    fmeFrame.Paginas.pg = pg;
    resetDirty();
    valid = false;
  }
  
  public static void setDirty() { 
    dirty = true;
    valid = false;
  }
  
  public static void resetDirty() { 
    dirty = false;
  }
    
  static void before_open() { 
    reading_xml = true;
  }

  /**
   * Empty header values become "0" so later checks that compare with "0" still work.
   */
  static void after_open() { 
    reading_xml = false;
    compara_vs();

    if (exportado.equals("")) exportado = "0";
    if (ficheiro.equals("")) ficheiro = "0";
    
    Grupo.after_open();
    
    resetDirty();
  }
  
  /**
   * Compares version strings character by character: reading "3.10 ..." against "3.07 ..." differs
   * first at '1' versus '0', so the result is positive and the warning is shown.
   */
  static void compara_vs() { 
    if (vs_lida.compareTo(vs) > 0) { 
      String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior (" +
                   vs_lida + ") à do formulário (" +
                   vs + ").\nPoderão ocorrer alguns problemas!";
      JOptionPane.showMessageDialog(null,msg,"Aviso",JOptionPane.WARNING_MESSAGE);
    }
  }
  
  /**
   * componente is always written as 24 and valido as "1" or "0"; pagina is the tag of the page
   * currently shown.
   */
  public String xmlPrint() {
    String xml = "\n<Header>\n";
    xml += "<vs>" + vs + "</vs>\n";
    xml += "<medida>" + medida + "</medida>\n";
   	xml += "<componente>24</componente>\n";
    xml += "<exportado>" + exportado + "</exportado>\n";
    xml += "<T>" + T + "</T>\n";
    xml += "<ficheiro>" + ficheiro + "</ficheiro>\n";
    xml += "<valido>" + (valid ? "1" : "0") + "</valido>\n";
    xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n";
    xml += "</Header>\n";
    return xml;
  }

  /**
   * Tags are matched by name only, whatever the path; valid becomes true only for the exact text
   * "1".
   */
  public void xmlValue(String path, String tag, String v) {
    if (tag.equals("vs")) vs_lida = v;
    if (tag.equals("medida")) medida = v;
    if (tag.equals("exportado")) exportado = v;
    if (tag.equals("T")) T = v;
    if (tag.equals("ficheiro")) ficheiro = v;
    if (tag.equals("valido")) valid = "1".equals(v);
    if (tag.equals("pagina")) pagina = v;
  }
  
  static void stop_editing() { 
    Grupo.stop_editing();
    if (CHCampo_InputVerifier.editing != null)
      CHCampo_InputVerifier.editing.cancel_editing();
  }

   /**
    * Numbers column 0 of qinv, then numbers column col of each table in the list starting from the
    * highest value found so far, so later tables would continue the count; the list holds only
    * qinv.
    */
   public static void numerarMult(int col) { 
    Vector<CBTabela> v = new Vector<CBTabela>();
      v.add(qinv);
      v.elementAt(0).numerar(0);
      int start = 0;
      int max = 0;
      for (CBTabela t: v) {
        t.numerar1(col,start);
        t.handler.j.repaint();
        max = (int)t.getMax(t.cols[col].col_tag);
        if (max > start) start = max;
      }
    }
 
 /**
  * Ficheiros de cartografia associados a uma linha da tabela.
  *
  * A coluna geo pode ter os seguintes valores:
  *   <vazio> - sem informacao
  *     1     - com informacao, ficheiro(s) presentes
  */
  static void on_set_geo(CBTabela tab) {
    // The selected row must exist in the table; otherwise the user is told and nothing changes.
    int n = tab.handler.j.getSelectedRow();
    int m = tab.handler.j.getRowCount();
    if (n == -1 || n >= m) { 
      JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!","Cartografia",JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    try
    {
      // Cartography files live under the temporary folder of the current entrada.
      File folder = fmeMain.tempFile(fmeMain.entrada);          
      String geo_dir = tab.getColValue("geo_dir",n);
      // A row marked "1" already has files, so this branch offers to remove them instead of
      // adding.
      if (tab.getColValue("geo",n).equals("1")) {
        // Pode remover
        String msg = "Esta entrada tem os seguintes ficheiros:\n";
        if (geo_dir.length() > 0) {
          File dir = new File(folder.getCanonicalPath() + File.separator + geo_dir);
          File[] files = dir.listFiles(); 
          for (int i=0;i<files.length;i++) { 
            msg += "-  " + files[i].getName() + "\n";
          }
        }
        msg += "Pretende removê-los?";
        Object[] yes_no = {"   Sim   ","   Não   "};
        int n1 = JOptionPane.showOptionDialog(null, msg, "Confirmação", JOptionPane.YES_NO_OPTION,
                                              JOptionPane.QUESTION_MESSAGE, null, yes_no, yes_no[1]);
        // Only the first button ("Sim") goes on to delete; closing the dialog also cancels.
        if (n1 != JOptionPane.YES_OPTION) return;
        if (geo_dir.length() > 0) delete_geo(geo_dir);
        tab.setColValue("geo",n,""); // delete
        tab.on_update("geo",n,"");
        tab.handler.j.repaint();
        return;
      }
      
      // abrir o dialogo para seleccionar um ficheiro
      JFileChooser fc = new JFileChooser(fmeMain.GeoDir);
      fc.setDialogTitle("Seleccione com Ctrl TODOS os ficheiros relacionados");
      fc.addChoosableFileFilter(new GeoFileFilter());
      fc.setMultiSelectionEnabled(true); 
      if (fc.showOpenDialog(fmeMain.frame) != JFileChooser.APPROVE_OPTION) return;         

      // Position j gives bit 2^j: dbf 1, prj 2, shp 4, shx 8, sbn 16, sbx 32.
      String[] valid = { "dbf", "prj", "shp", "shx", "sbn", "sbx"};
      File source[] = fc.getSelectedFiles();
      // Any break leaves the loop without saving and falls through to the error message below.
      for (int i = 0, v = 0; i < source.length; i++) {
        if (!source[i].exists()) break;
        int p = source[i].getName().lastIndexOf('.');
        if (p == -1) break;
        String ext = source[i].getName().substring(p + 1).toLowerCase();
        int j = 0; 
        for (;j<valid.length;j++) { 
          if (ext.equals(valid[j])) break;
        }
        if (j == valid.length) break;
        // Duplicates set the same bit again, so a repeated extension leaves its bit unchanged and
        // the total falls short of the expected set.
        v |= (int)Math.pow(2,j);
        // Earlier files are only checked; the saving below runs on the last file.
        if (i != source.length - 1) continue;
        // Accepts exactly four files covering dbf, prj, shp and shx (1+2+4+8=15) or six covering
        // all types (63); e.g. a.dbf, a.prj, a.shp, a.dbf gives i=3, v=7 and is rejected.
        if (!(i == 3 && v == 15) && // 4 ficheiros ===> 1111
            !(i == 5 && v == 63))   // 6 ficheiros ===> 111111
          break;
        
        fmeMain.GeoDir = source[0].getParentFile();
        if (!folder.exists()) folder.mkdir();
        
        // Any previous files of the row are removed before the new set is stored.
        if (geo_dir.length() > 0) 
          delete_geo(geo_dir);
        // createTempFile yields a unique name; the file is deleted and recreated as a directory,
        // and failure of either step aborts via IOException.
        File dir = File.createTempFile("geo","",folder);
        if (!dir.delete()) throw new IOException();
        if (!dir.mkdir())  throw new IOException();
          
        String[] geo = new String[source.length];
        String nome = dir.getName();
        // Reuses i, which is safe because this branch always returns after copying.
        for (i=0; i < source.length; i++) {
          geo[i] = source[i].getName();
          FileUtil.copyFile(source[i],new File(dir.getCanonicalPath()+File.separator+geo[i]));
        }
        tab.setColValue("geo_dir",n,dir.getName());
            
        Candidat cand = Candidat.find(fmeMain.arquivo,fmeMain.entrada);
        if (cand.pasta == null) 
            cand.pasta = new Vector<Pasta>();
        // Records the directory name and copied file names so the Candidat folder list matches the
        // row's geo_dir.
        cand.pasta.addElement(new GeoDir(nome,geo));
            
        tab.setColValue("geo",n,"1");
        tab.on_update("geo",n,"1");
        tab.handler.j.repaint();
        return;
      }
      // Also reached when no file was selected, since the loop body never runs.
      JOptionPane.showMessageDialog(null,"Por favor seleccione com Ctrl TODOS os ficheiros\nrelacionados, dos tipos esperados. Obrigado.","Cartografia",JOptionPane.ERROR_MESSAGE);
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null,"Não foi possível guardar os ficheiros seleccionados.","Cartografia",JOptionPane.ERROR_MESSAGE);
      e.printStackTrace();
    }
    return;
  }

  /**
   * Deletes the row's folder under entrada and then drops the first GeoDir entry with the same
   * name from the Candidat list.
   */
  static void delete_geo(String geo_dir) {
    if (geo_dir.length() == 0) return;
    fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);

    Candidat cand = Candidat.find(fmeMain.arquivo,fmeMain.entrada);
    if (cand == null || cand.pasta == null) return;
    for (int n = 0; n < cand.pasta.size(); n++) { 
      if (cand.pasta.elementAt(n) instanceof GeoDir) { 
        GeoDir pasta = (GeoDir)cand.pasta.elementAt(n);
        if (pasta.nome.equals(geo_dir)) { 
          cand.pasta.remove(n);
          return;
        }
      }
    }
  }
  
  /**
   * Removes the cartography of every row; nothing happens when there is no temporary folder or no
   * current entrada.
   */
  static void clear_geo(CBTabela tab) {
    if (fmeMain.TempFolder == null) return;
    if (fmeMain.entrada == null) return;
    String geo_dir;
    for (int n = 0; n < tab.dados.size(); n++) {
      geo_dir = tab.getColValue("geo_dir",n);
      delete_geo(geo_dir);
    }
  }
  public static boolean compromisso = false;
    
  static int varInd = -1;
  static int varAgr = -1;

}
