/*
 * Main window of the form. At construction it parses the configuration strings, creates a frame
 * object for each configured page by class name, and lists the page captions on the left; choosing
 * an entry swaps that page into the desktop on the right. Menu actions drive the candidatura:
 * extrair copies on-screen edits into the records before validating, saving or closing. gravar
 * writes the XML into the temporary folder and zips the whole folder, and ler checks a zip,
 * unpacks it into a fresh temporary folder and parses it. State is shared through static fields
 * here and in CBData and fmeMain, and CBData.dirty decides whether confirmar asks to save.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Janela principal: le a configuracao, cria as paginas, mostra uma de cada vez e tem os comandos
 * da candidatura (ficheiros, validacao, impressao).
 */
public class fmeFrame extends JFrame {
  private static final long serialVersionUID = 1L;
  static Font letra = new Font("Dialog", Font.PLAIN, 10);
  static Font letra_titulo = new Font("Dialog", Font.BOLD, 11);
  static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
  static Font letra_bold = new Font("Dialog", Font.BOLD, 10);
  static Border bordo_gravado = BorderFactory.createEtchedBorder();
  static Border bordo_simples = BorderFactory.createLineBorder(Color.black);
  // imagens dos botoes de linha: em branco
  static Icon copiarLinha = icone(), subirLinha = icone(), novaLinha = icone(), inserirLinha = icone(),
      apagarLinha = icone(), copyPastExcel = icone();
  /**
   * Static, so other classes and the tests reach pages through fmeFrame.Paginas.
   */
  static fmePaginas Paginas = new fmePaginas();
  /**
   * Filled alongside Paginas.lista each time reconfig creates a page; validar walks this vector in
   * that order.
   */
  static Vector<fmePagina> Load = new Vector<fmePagina>();

  JDesktopPane desktop = new JDesktopPane();
  JScrollPane scroll = new JScrollPane(desktop);
  JList<String> lista = new JList<String>();

  public fmeFrame(String[] configs) {
    super("Formulário de Candidatura (Ação 2.4) - Versão " + CBData.vs);
    reconfig(configs);
    desktop.setBackground(getBackground());
    lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lista.setFont(letra);
    lista.addListSelectionListener(e -> {
      // Ignores adjusting events, the -1 of a cleared selection and the page already shown.
      // select_page sets pg before it calls setSelectedIndex, so its own selection change ends
      // here without re-entering.
      if (!e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0 && Paginas.lista.elementAt(lista.getSelectedIndex()) != Paginas.pg)
        select_page(lista.getSelectedIndex());
    });
    JScrollPane nav = new JScrollPane(lista);
    nav.setPreferredSize(new Dimension(230, 100));
    scroll.getVerticalScrollBar().setUnitIncrement(16);
    getContentPane().add(nav, BorderLayout.WEST);
    getContentPane().add(scroll, BorderLayout.CENTER);
    setJMenuBar(menus());
    // Closing the window goes through sair, so unsaved changes are offered for saving and the user
    // can still cancel.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        sair();
      }
    });
    setSize(960, 760);
  }

  /**
   * A fully transparent 16x16 image; every row-button icon above is one of these.
   */
  static Icon icone() {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  /** Le as configuracoes: cria as paginas que faltam e entrega a cada uma os seus parametros. */
  void reconfig(String[] configs) {
    // Each configuration string is parsed in turn, and a later one overwrites the caption and
    // params of pages that an earlier one created.
    for (String c : configs) {
      try {
        for (fmePagina p : new CParseConfig(c).paginas) {
          fmePagina q = Paginas.find(p.tag);
          if (q == null) {
            // Page classes are loaded by name from package fme through their no-argument
            // constructor; any exception is printed and skips the remaining pages of that
            // configuration string.
            p.frame = (DefaultFrame) Class.forName("fme." + p.classe).getDeclaredConstructor().newInstance();
            Paginas.lista.add(p);
            Load.add(p);
            q = p;
          }
          q.caption = p.caption;
          q.params = p.params;
          // Params reach the frame on every pass, also for pages that already existed.
          q.frame.set_params(q.params);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The list is rebuilt from all pages so that its indexes match Paginas.lista, which
    // select_page(int) relies on.
    Vector<String> c = new Vector<String>();
    for (fmePagina p : Paginas.lista) c.add(p.caption);
    lista.setListData(c);
  }

  void mount_new_config(String config) {
    // fmeMain.cfg_filename is parsed before config, so config's captions and params win for tags
    // that both define.
    reconfig(new String[] {fmeMain.cfg_filename, config});
  }

  void select_page(String tag) {
    // An unknown tag gives indexOf(null), which is -1 while the list holds no null, and
    // select_page(int) ignores it.
    select_page(Paginas.lista.indexOf(Paginas.find(tag)));
  }

  void select_page(int i) {
    if (i < 0 || i >= Paginas.lista.size()) return;
    // Open cell editors are stopped first, so a half-typed value is committed before its page
    // leaves the desktop.
    for (XMLDataHandler h : XMLParser.handlers()) if (h instanceof CBTabela) ((CBTabela) h).stop_editing();
    fmePagina p = Paginas.lista.elementAt(i);
    Paginas.pg = p;
    desktop.removeAll();
    // Dropping the north pane removes the internal frame's title bar, so only the page content is
    // shown.
    if (p.frame.getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) p.frame.getUI()).setNorthPane(null);
    desktop.add(p.frame);
    p.frame.setLocation(0, 0);
    p.frame.setVisible(true);
    // The desktop takes the frame's size as its preferred size, so the scroll pane can scroll over
    // a page larger than the window.
    desktop.setPreferredSize(p.frame.getSize());
    desktop.revalidate();
    desktop.repaint();
    // Each page that is shown starts scrolled to its top-left corner.
    scroll.getViewport().setViewPosition(new java.awt.Point(0, 0));
    // Keeps the navigation list in step when the page was chosen by tag or on opening a file.
    lista.setSelectedIndex(i);
  }

  JMenuBar menus() {
    JMenuBar b = new JMenuBar();
    JMenu f = new JMenu("Ficheiro"), c = new JMenu("Candidatura"), a = new JMenu("Ajuda");
    item(f, "Novo", KeyEvent.VK_N, e -> novo());
    item(f, "Abrir...", KeyEvent.VK_O, e -> abrir());
    item(f, "Gravar", KeyEvent.VK_S, e -> gravar(false));
    item(f, "Gravar como...", 0, e -> gravar(true));
    f.addSeparator();
    // The cast requires the frame of the page on show to be a Pagina_Base.
    item(f, "Imprimir página...", KeyEvent.VK_P, e -> ((Pagina_Base) Paginas.pg.frame).print_page());
    f.addSeparator();
    item(f, "Sair", 0, e -> sair());
    item(c, "Limpar página", 0, e -> limpar_pagina());
    item(c, "Validar", KeyEvent.VK_F8, e -> mostrar_validacao());
    // a JTable guarda o F8 para passar ao cabecalho; tirado esse atalho, o F8 chega ao menu
    ((InputMap) UIManager.get("Table.ancestorInputMap")).remove(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
    item(c, "Verificar submissão", 0, e -> verificar_submissao());
    item(a, "Acerca", 0, e -> new fmeAcerca());
    b.add(f);
    b.add(c);
    b.add(a);
    return b;
  }

  void item(JMenu m, String nome, int tecla, ActionListener a) {
    JMenuItem i = new JMenuItem(nome);
    // F8 is bound with no modifier, any other non-zero key gets Ctrl, and 0 means no shortcut.
    if (tecla == KeyEvent.VK_F8) i.setAccelerator(KeyStroke.getKeyStroke(tecla, 0));
    else if (tecla != 0) i.setAccelerator(KeyStroke.getKeyStroke(tecla, java.awt.event.InputEvent.CTRL_DOWN_MASK));
    i.addActionListener(a);
    m.add(i);
  }

  /** Passa para os registos o que esta escrito nos campos e nas tabelas. */
  static void extrair() {
    // Each table's open editor is stopped and each record pulls its field values, so the records
    // hold what is on screen before they are read.
    for (XMLDataHandler h : XMLParser.handlers()) {
      if (h instanceof CBTabela) ((CBTabela) h).stop_editing();
      if (h instanceof CBRegisto) ((CBRegisto) h).extract();
    }
  }

  void limpar_pagina() {
    if (!sim("Pretende limpar os dados desta página?", "Limpar página")) return;
    // Open editors are stopped before clearing, so none is left holding a value from the page
    // being cleared.
    CBData.stop_editing();
    ((Pagina_Base) Paginas.pg.frame).clear_page();
    // Marked dirty so that leaving or opening another file asks whether to save the cleared page.
    CBData.setDirty();
    repaint();
  }

  /** Valida todas as paginas, por ordem; sem erros a candidatura fica valida. */
  static CHValid_Grp validar() {
    extrair();
    CHValid_Grp g = new CHValid_Grp("Validação da candidatura");
    // Each page's result becomes a subgroup, in Load order, so the report lists problems page by
    // page.
    for (fmePagina p : Load) g.add_grp(((Pagina_Base) p.frame).validar_pg());
    // Only errors ('E') make the candidatura invalid; warnings ('W') are counted by
    // mostrar_validacao but do not change valid.
    CBData.valid = g.conta('E') == 0;
    return g;
  }

  void mostrar_validacao() {
    CHValid_Grp g = validar();
    int e = g.conta('E'), w = g.conta('W');
    if (e + w == 0) {
      JOptionPane.showMessageDialog(this, "A candidatura não tem erros.", "Validação", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    // With 0 errors and 2 warnings the text opens with "A candidatura não tem erros.", then
    // "Erros: 0    Avisos: 2" and the group text. Any error also switches the dialog to the error
    // icon.
    JTextArea t = new JTextArea((e == 0 ? "A candidatura não tem erros.\n" : "") + "Erros: " + e + "    Avisos: " + w + "\n\n" + g.texto(""));
    t.setEditable(false);
    t.setFont(letra);
    JScrollPane s = new JScrollPane(t);
    s.setPreferredSize(new Dimension(760, 480));
    JOptionPane.showMessageDialog(this, s, "Validação", e == 0 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
  }

  void verificar_submissao() {
    extrair();
    // The message appears only when fmeMain.validaCand returns true.
    if (fmeMain.validaCand())
      JOptionPane.showMessageDialog(this, "Não existe nenhuma candidatura submetida para esta Intervenção Territorial Integrada e componente.",
          "Verificar submissão", JOptionPane.INFORMATION_MESSAGE);
  }

  /** Pergunta com os botoes Sim e Nao; verdadeiro se o utilizador responder Sim. */
  boolean sim(String pergunta, String titulo) {
    Object[] op = {"Sim", "Não"};
    return JOptionPane.showOptionDialog(this, pergunta, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, op,
        op[0]) == JOptionPane.YES_OPTION;
  }

  /** Com alteracoes por gravar, pergunta se as grava; falso se o utilizador desistir. */
  boolean confirmar() {
    extrair();
    // extrair runs first, so the records hold the screen values before dirty is read.
    if (!CBData.dirty) return true;
    Object[] op = {"Sim", "Não", "Cancelar"};
    int r = JOptionPane.showOptionDialog(this, "A candidatura foi alterada. Pretende gravar as alterações?", "Gravar",
        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, op, op[0]);
    // Yes returns gravar's result, so a cancelled or failed save also stops the caller. No carries
    // on without saving, and Cancel or closing the dialog returns false.
    if (r == JOptionPane.YES_OPTION) return gravar(false);
    return r == JOptionPane.NO_OPTION;
  }

  void novo() {
    if (!confirmar()) return;
    // LastFile set to null makes the next Gravar ask for a file name.
    CBData.clear();
    fmeMain.create_TempFolder();
    fmeMain.LastFile = null;
    select_page(0);
  }

  void sair() {
    if (!confirmar()) return;
    // The temporary folder is removed only after confirmar has allowed leaving.
    fmeMain.delete_TempFolder();
    System.exit(0);
  }

  JFileChooser escolher() {
    JFileChooser fc = new JFileChooser(fmeMain.DocDir);
    // The filter uses the same extension, CBData.isolada, that gravar appends.
    fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*." + CBData.isolada + ")", CBData.isolada));
    return fc;
  }

  boolean gravar(boolean como) {
    extrair();
    File f = fmeMain.LastFile;
    // The chooser appears for "Gravar como..." or when no file has been saved or opened yet;
    // otherwise LastFile is overwritten without asking.
    if (como || f == null) {
      JFileChooser fc = escolher();
      if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
      f = fc.getSelectedFile();
      // A name without the extension gets it, comparing case-insensitively, so "cand" becomes
      // "cand." plus CBData.isolada.
      if (!f.getName().toLowerCase().endsWith("." + CBData.isolada)) f = new File(f.getPath() + "." + CBData.isolada);
      // The overwrite question comes after the extension is added, so it checks the file that will
      // really be written.
      if (f.exists() && !sim("O ficheiro " + f.getName() + " já existe. Pretende substituí-lo?", "Gravar")) return false;
    }
    try {
      escrever(f);
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "Não foi possível gravar o ficheiro:\n" + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
      return false;
    }
    // LastFile and DocDir change only after a successful write, so a failed save keeps the
    // previous file.
    fmeMain.LastFile = f;
    fmeMain.DocDir = f.getAbsoluteFile().getParentFile();
    return true;
  }

  /** Escreve a candidatura (cabecalho, registos e tabelas) e junta-a, com a pasta temporaria, em f. */
  static void escrever(File f) throws Exception {
    // The XML always goes to the entry name fmeMain.unica + fmeMain.sufix inside the temporary
    // folder; ler looks for that name to recognise a candidatura.
    File x = fmeMain.tempFile(fmeMain.unica + fmeMain.sufix);
    try (Writer w = new OutputStreamWriter(new FileOutputStream(x), fmeMain.xmlenc)) {
      CBData root = CBData.xml_parser.root;
      // The XML declaration, the root element and its own values come first, then each non-null
      // handler in XMLParser.handlers order, then the closing root tag.
      w.write(fmeMain.xmltag + "<" + root.tag + ">" + root.xmlPrint());
      for (XMLDataHandler h : XMLParser.handlers()) if (h != null) w.write(h.xmlPrint());
      w.write("</" + root.tag + ">\n");
    }
    // The zip takes every file of the temporary folder, the XML just written included.
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      juntar(z, fmeMain.TempFolder, "");
    }
    // dirty is reset only when both writes succeeded; an exception leaves it set.
    CBData.resetDirty();
  }

  static void juntar(ZipOutputStream z, File pasta, String prefixo) throws Exception {
    for (File g : pasta.listFiles()) {
      // Subfolders recurse with their name and a slash added to the prefix, so a file x in folder
      // d is stored as "d/x".
      if (g.isDirectory()) juntar(z, g, prefixo + g.getName() + "/");
      else {
        z.putNextEntry(new ZipEntry(prefixo + g.getName()));
        Files.copy(g.toPath(), z);
        z.closeEntry();
      }
    }
  }

  void abrir() {
    if (!confirmar()) return;
    JFileChooser fc = escolher();
    if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
    try {
      ler(fc.getSelectedFile());
      // Shows the page whose tag is in CBData.pagina; when none matches, Math.max turns -1 into
      // the first page.
      select_page(Math.max(Paginas.lista.indexOf(Paginas.find(CBData.pagina)), 0));
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro:\n" + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
    }
  }

  /** Le uma candidatura gravada: a pasta temporaria passa a ter o que o ficheiro tem. */
  static void ler(File f) throws Exception {
    // o formulario so se esvazia depois de se saber que o ficheiro tem uma candidatura
    boolean tem = false;
    try (ZipInputStream z = new ZipInputStream(new FileInputStream(f))) {
      // The first pass only looks for the XML entry by name and stops at the first match; it
      // changes nothing.
      for (ZipEntry e; !tem && (e = z.getNextEntry()) != null;) tem = e.getName().equals(fmeMain.unica + fmeMain.sufix);
    }
    if (!tem) throw new Exception("O ficheiro não contém uma candidatura.");
    // Only now are the data cleared and a new temporary folder made, and then every entry is
    // unpacked into it.
    CBData.clear();
    fmeMain.create_TempFolder();
    try (ZipInputStream z = new ZipInputStream(new FileInputStream(f))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null;) {
        File g = fmeMain.tempFile(e.getName());
        g.getParentFile().mkdirs();
        // Copies just the current entry, because ZipInputStream reads to that entry's end; a
        // target that already exists makes Files.copy throw.
        if (!e.isDirectory()) Files.copy(z, g.toPath());
      }
    }
    File x = fmeMain.tempFile(fmeMain.unica + fmeMain.sufix);
    // vs_lida is reset to the running version before each parse.
    CBData.vs_lida = CBData.vs;
    CBData.before_open();
    try {
      CBData.xml_parser.parse(x);
    } finally {
      // Runs even when parsing throws: every table model reports its data changed so the views
      // redraw, and CBData.after_open runs.
      for (XMLDataHandler h : XMLParser.handlers())
        if (h instanceof CBTabela && ((CBTabela) h).handler != null) ((CBTabela) h).handler.fireTableDataChanged();
      CBData.after_open();
    }
    // Set only after a complete parse, so a later Gravar writes back to the opened file.
    fmeMain.LastFile = f;
    fmeMain.DocDir = f.getAbsoluteFile().getParentFile();
  }
}
