/*
 * Builds a fixed-size Swing page with a title label and two stacked panels: a financing table with
 * row-edit buttons, and a free-text comments area. The constructor runs initialize, which creates
 * the content pane and its panels through lazy getters. It then runs positionPanels, which
 * re-stacks those panels and sizes the page from them. Button clicks pass through small
 * MouseAdapter inner classes to handler methods, which call row operations on the shared
 * CBData.preds model rather than on the table itself. The page also clears, prints and validates
 * its data through CBData and a CHPrint handler, and print relies on print_page having run first.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class Frame_Financ extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
  private JPanel jPanel_localInv = null;
	private JLabel jLabel_SubTitle = null;
  private JScrollPane jScrollPane_localInv = null;
  private JTable_Tip jTable_localInv = null;
  private JTable_Tip jTable_predios  = null;
	private JButton jButton_localInvCopy = null;
	private JButton jButton_localInvUp = null;
  private JButton jButton_localInvAdd = null;
  private JButton jButton_localInvIns = null;
	private JButton jButton_localInvDel = null;
  private JButton jButton_PromLocalGEO1 = null;
	private JPanel jPanel_preds = null;
  private JLabel jLabel_SubTitle1 = null;
	private JButton jButton_localInvCopy1 = null;
	private JButton jButton_localInvUp1 = null;
  private JButton jButton_localInvAdd1 = null;
  private JButton jButton_localInvIns1 = null;
	private JButton jButton_localInvDel1 = null;
  private JScrollPane jScrollPane_preds = null;
  private Component component = null;
	/**
	 * Stays null until positionPanels runs, and getPreferredSize uses that null to return a
	 * fallback size.
	 */
	private Vector<JPanel> panels=null;
	/**
	 * Pixel constants for positionPanels: top is the y of the first panel, just below the title
	 * label at y 10 with height 30. left is the margin on both sides, gap separates panels and
	 * pads the bottom, and width is given to every stacked panel.
	 */
	private int top=50;
	private int left=15;
	private int gap=10;
	private int width=640;
  /**
   * Order matters here: initialize must build the panels before positionPanels reads their heights
   * and rewrites their bounds.
   */
  public Frame_Financ() {
    initialize();
    positionPanels();
  }
	/**
	 * Stacks the panels in list order, each at x=left with the fixed width and a y of the previous
	 * panel's bottom plus gap, keeping the height given at creation. With the heights 98 and 401
	 * set in the getters, the financing panel lands at y 50 and the comments panel at 50+98+10 =
	 * 158. The page is then resized to the preferred size this layout yields.
	 */
	public void positionPanels() {
		// A new list is built on each call, so calling again does not duplicate entries.
		panels=new Vector<JPanel>();
		panels.add(getJPanel_preds());
		panels.add(getJPanel_Txt());
		// The first panel takes top directly rather than a derived y; this also replaces the x and
		// width values (15/636 and 12/631) set in the getters.
		panels.elementAt(0).setBounds(new Rectangle(left,top,width,panels.elementAt(0).getHeight()));
		for(int i=1;i<panels.size();i++)panels.elementAt(i).setBounds(new Rectangle(left,panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap,width,panels.elementAt(i).getHeight()));
		setSize(getPreferredSize());
	}
	/**
	 * Width is left + width + left = 15+640+15 = 670. Height is the last panel's bottom plus gap,
	 * 158+401+10 = 569 with the current panels. Before positionPanels has run, panels is null and
	 * a fixed 670 by 100 is returned.
	 */
	public Dimension getPreferredSize() {
		if(panels!=null)return new Dimension(left+width+left,panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		else return new Dimension(670,100);
	}
  private void initialize() {
    // This initial 670 by 1020 size is replaced when the constructor then calls positionPanels.
    this.setSize(new Dimension(670, 1020));
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout every child is placed only by its setBounds values, which is why
    // positionPanels sets bounds explicitly.
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    // titulo is copied from the inherited page label, which exists only because getJContentPane
    // above created it; moving this line earlier would read a label not yet created.
    titulo=jLabel_PAG.getText();
  }  
  /**
   * Built once: creates the page label, then adds it, the financing panel and the comments panel
   * to a null-layout pane; later calls return the same pane.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      // The heading is padded and joined with non-breaking spaces, and its accented letters are
      // written as Unicode escapes.
      jLabel_PAG.setText("\u00a0\u00a0\u00a0CARACTERIZA\u00c7\u00c3O\u00a0DA\u00a0OPERA\u00c7\u00c3O");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.setSize(new Dimension(655, 976));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_preds(), null);
      jContentPane.add(getJPanel_Txt(), null);
    }
    return jContentPane;
  }
  /**
   * Builds, once, a panel with its own heading, five row buttons and a 610 by 335 scrolled table;
   * no bounds are set on the panel itself here.
   */
  private JPanel getJPanel_localInv() {
    if (jPanel_localInv == null) {
      jLabel_SubTitle = new JLabel();
      jLabel_SubTitle.setBounds(new Rectangle(12, 10, 300, 18));
      jLabel_SubTitle.setText("Caracterização da Localização dos Investimentos");
      jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
      jButton_localInvCopy = new JButton(fmeFrame.copiarLinha);
      jButton_localInvCopy.setBorder(BorderFactory.createEtchedBorder());
      // Each button forwards clicks through its own adapter inner class to the matching
      // jButton_localInv handler.
      jButton_localInvCopy.addMouseListener(new Frame_localInv_jButton_localInvCopy_mouseAdapter(this));
      jButton_localInvCopy.setToolTipText("Copiar Linha");
      jButton_localInvCopy.setBounds(new Rectangle(437, 11, 30, 22));
      jButton_localInvUp = new JButton(fmeFrame.subirLinha);
      jButton_localInvUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_localInvUp.addMouseListener(new Frame_localInv_jButton_localInvUp_mouseAdapter(this));
      jButton_localInvUp.setToolTipText("Trocar Linhas");
      jButton_localInvUp.setBounds(new Rectangle(477, 11, 30, 22));
      jButton_localInvAdd = new JButton(fmeFrame.novaLinha);
      jButton_localInvAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_localInvAdd.addMouseListener(new Frame_localInv_jButton_localInvAdd_mouseAdapter(this));
      jButton_localInvAdd.setToolTipText("Nova Linha");
      jButton_localInvAdd.setBounds(new Rectangle(517, 11, 30, 22));
      jButton_localInvIns = new JButton(fmeFrame.inserirLinha);
      jButton_localInvIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_localInvIns.addMouseListener(new Frame_localInv_jButton_localInvIns_mouseAdapter(this));
      jButton_localInvIns.setToolTipText("Inserir Linha");
      jButton_localInvIns.setBounds(new Rectangle(557, 11, 30, 22));
      jButton_localInvDel = new JButton(fmeFrame.apagarLinha);
      jButton_localInvDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_localInvDel.addMouseListener(new Frame_localInv_jButton_localInvDel_mouseAdapter(this));
      jButton_localInvDel.setToolTipText("Apagar Linha");
      jButton_localInvDel.setBounds(new Rectangle(597, 11, 30, 22));
      jPanel_localInv = new JPanel();
      jPanel_localInv.setLayout(null);
      jPanel_localInv.setBorder(BorderFactory.createEtchedBorder());
      jPanel_localInv.add(jLabel_SubTitle, null);
      jPanel_localInv.add(jButton_localInvCopy, null);
      jPanel_localInv.add(jButton_localInvUp, null);
      jPanel_localInv.add(jButton_localInvAdd, null);
      jPanel_localInv.add(jButton_localInvIns, null);
      jPanel_localInv.add(jButton_localInvDel, null);
      jPanel_localInv.add(getJScrollPane_localInv(), null);
    }
    return jPanel_localInv;
  }
  public JScrollPane getJScrollPane_localInv() {
    if (jScrollPane_localInv == null) {
      jScrollPane_localInv = new JScrollPane();
      // The bounds are set before the table is created because getJTable_localInv reads this
      // pane's width (610) as it builds the table.
      jScrollPane_localInv.setBounds(new Rectangle(14, 36, 610, 335));
      jScrollPane_localInv.setViewportView(getJTable_localInv());
      jScrollPane_localInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_localInv.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_localInv;
  }
  public JTable_Tip getJTable_localInv() {
    if (jTable_localInv == null) {
      // Reads jScrollPane_localInv's width, so this getter must first be reached through
      // getJScrollPane_localInv; called before that, the scroll pane field is still null.
      jTable_localInv = new JTable_Tip(60, jScrollPane_localInv.getWidth());
	  jTable_localInv.setFont(fmeFrame.letra);
	  jTable_localInv.setRowHeight(18);
	  // With auto-resize off, the columns keep their own widths and the table scrolls sideways
	  // instead of squeezing them; only one row can be selected at a time.
	  jTable_localInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	  jTable_localInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_localInv;
  }
  /**
   * Row handlers ignore the event and the table: each calls one operation on the shared
   * CBData.preds model, and that model decides how rows change.
   */
  void jButton_localInvCopy_mouseClicked(MouseEvent e) {
    CBData.preds.on_copy_row();
  }
  void jButton_localInvUp_mouseClicked(MouseEvent e) {
    CBData.preds.on_up_row();
  }
  void jButton_localInvAdd_mouseClicked(MouseEvent e) {
    CBData.preds.on_add_row();
  }
  void jButton_localInvDel_mouseClicked(MouseEvent e) {
    CBData.preds.on_del_row();
  }
  void jButton_localInvIns_mouseClicked(MouseEvent e) {
    CBData.preds.on_ins_row();
  }
  /**
   * Pastes clipboard content into CBData.preds; it is reached only through the paste button, which
   * getJButton_pastfromexcel creates hidden.
   */
  void jButton_copyexcel_mouseClicked(MouseEvent e) {
    CBData.preds.paste_clipboard();
  }
  /**
   * This second set of handlers serves the financing panel's buttons and calls the same
   * CBData.preds operations as the set above, so both button rows act on one model.
   */
  void jButton_localCopy_mouseClicked(MouseEvent e) {
    CBData.preds.on_copy_row();
  }
  void jButton_localUp_mouseClicked(MouseEvent e) {
    CBData.preds.on_up_row();
  }
  void jButton_localAdd_mouseClicked(MouseEvent e) {
    CBData.preds.on_add_row();
  }
  void jButton_localDel_mouseClicked(MouseEvent e) {
    CBData.preds.on_del_row();
  }
  void jButton_localIns_mouseClicked(MouseEvent e) {
    CBData.preds.on_ins_row();
  }
  /**
   * Resets CBData.mob and, through clear2, CBData.DescInd.
   */
  public void clear_page() {
	 CBData.mob.clear();
	 CBData.DescInd.clear2();
  }  
  /**
   * Builds a fresh CHPrint for this page on every call and configures it before printing;
   * print_handler is kept so that print can delegate to it.
   */
  public void print_page() {
  	String caption=fmeFrame.Paginas.getCaption();
  	print_handler=new CHPrint(this);
  	print_handler.start();
  	// Print width is the financing panel width plus the handler's dx_expand, scaled up 5%. With
  	// the 640 width from positionPanels and a dx_expand of 0, the target is (int)(1.05*640) = 672.
  	int w=jPanel_preds.getWidth() + print_handler.dx_expand;
  	print_handler.scaleToWidth((int)(1.05*w));
  	print_handler.margem_x=20;
  	print_handler.margem_y=50;
  	// The header and page footer are derived from the current page caption, and the promoter
  	// footer reads the "nome" value of CBData.Promotor.
  	print_handler.header=_lib.get_titulo(caption);
  	print_handler.footer_medida="Formulário PRODER";
  	print_handler.footer_pag=_lib.get_pagina(caption);
  	print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
  	print_handler.print_page();
    	
  }
  /**
   * Collects validation results under a group titled with the caption for "Financ"; only the
   * CBData.DescInd check, validar3 called with a null argument, is included.
   */
  public CHValid_Grp validar_pg() {
    CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
    grp.add_grp(CBData.DescInd.validar3(null));
    return grp;
  }
  /**
   * Delegates to the handler set up by print_page, so print_page must have run first for
   * print_handler to be set.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex){
  	return print_handler.print(g,pf,pageIndex);
  }
  /**
   * Each adapter keeps the page it was built for and turns a mouse click on its button into a call
   * to one handler method; the MouseEvent is passed along, though the handlers do not use it.
   */
  class Frame_localInv_jButton_localInvCopy_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localInvCopy_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localInvCopy_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvUp_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localInvUp_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localInvUp_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvAdd_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localInvAdd_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localInvAdd_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvDel_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localInvDel_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localInvDel_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvIns_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localInvIns_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localInvIns_mouseClicked(e);
    }
  }
  /**
   * Adapter for the paste button, whose handler reads the clipboard into CBData.preds.
   */
  class Frame_localInv_jButton_copyexcel_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_copyexcel_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_copyexcel_mouseClicked(e);
    }
  }
  /**
   * The adapters from here on are attached to the financing panel's buttons and call the
   * jButton_local* handlers.
   */
  class Frame_localInv_jButton_localCopy_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localCopy_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localCopy_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localUp_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localUp_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localUp_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localAdd_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localAdd_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localAdd_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localDel_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localDel_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localDel_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localIns_mouseAdapter extends MouseAdapter {
    Frame_Financ adaptee;
    Frame_localInv_jButton_localIns_mouseAdapter(Frame_Financ adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_localIns_mouseClicked(e);
    }
  }
	/**
	 * Builds, once, the financing panel: heading, five row buttons, the hidden paste button and a
	 * scrolled table. positionPanels keeps its height of 98, but it replaces the 15, 443 position
	 * and the 636 width.
	 */
	private JPanel getJPanel_preds() {
		if (jPanel_preds == null) {
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(12, 10, 380, 18));
			jLabel_SubTitle1.setText("Estrutura de Financiamento (Recursos financeiros)");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_preds = new JPanel();
			jPanel_preds.setName("preds_Panel");
			jPanel_preds.setLayout(null);
			jPanel_preds.setBounds(new Rectangle(15, 443, 636, 98));
			jPanel_preds.setBorder(BorderFactory.createEtchedBorder());
			jPanel_preds.add(jLabel_SubTitle1, null);
			// The row buttons sit 40 px apart from x 437 to 597, each 30 px wide, leaving 10 px
			// between them; the paste button takes x 395 to their left.
			jPanel_preds.add(getJButton_localInvCopy1(), null);
			jPanel_preds.add(getJButton_localInvUp1(), null);
			jPanel_preds.add(getJButton_localInvAdd1(), null);
			jPanel_preds.add(getJButton_localInvIns1(), null);
			jPanel_preds.add(getJButton_localInvDel1(), null);
			jPanel_preds.add(getJScrollPane_preds(), null);
			jPanel_preds.add(getJButton_pastfromexcel(), null);
			
		}
		return jPanel_preds;
	}
	/**
	 * Each of these button getters creates its button once and gives it a shared icon from
	 * fmeFrame, a tooltip, and the adapter that routes its clicks to a jButton_local* handler.
	 */
	private JButton getJButton_localInvCopy1() {
		if (jButton_localInvCopy1 == null) {
			jButton_localInvCopy1 = new JButton(fmeFrame.copiarLinha);
			jButton_localInvCopy1.setBounds(new Rectangle(437, 11, 30, 22));
			jButton_localInvCopy1.setToolTipText("Copiar Linha");
			jButton_localInvCopy1.addMouseListener(new Frame_localInv_jButton_localCopy_mouseAdapter(this));
			jButton_localInvCopy1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInvCopy1;
	}
	private JButton getJButton_localInvUp1() {
		if (jButton_localInvUp1 == null) {
			jButton_localInvUp1 = new JButton(fmeFrame.subirLinha);
			jButton_localInvUp1.setBounds(new Rectangle(477, 11, 30, 22));
			jButton_localInvUp1.setToolTipText("Trocar Linhas");
			jButton_localInvUp1.addMouseListener(new Frame_localInv_jButton_localUp_mouseAdapter(this));
			jButton_localInvUp1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInvUp1;
	}
	private JButton getJButton_localInvAdd1() {
		if (jButton_localInvAdd1 == null) {
			jButton_localInvAdd1 = new JButton(fmeFrame.novaLinha);
			jButton_localInvAdd1.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_localInvAdd1.setToolTipText("Nova Linha");
			jButton_localInvAdd1.addMouseListener(new Frame_localInv_jButton_localAdd_mouseAdapter(this));
			jButton_localInvAdd1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInvAdd1;
	}
	private JButton getJButton_localInvIns1() {
		if (jButton_localInvIns1 == null) {
			jButton_localInvIns1 = new JButton(fmeFrame.inserirLinha);
			jButton_localInvIns1.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_localInvIns1.setToolTipText("Inserir Linha");
			jButton_localInvIns1.addMouseListener(new Frame_localInv_jButton_localIns_mouseAdapter(this));
			jButton_localInvIns1.setBorder(BorderFactory.createEtchedBorder());	
		}
		return jButton_localInvIns1;
	}
	private JButton getJButton_localInvDel1() {
		if (jButton_localInvDel1 == null) {
			jButton_localInvDel1 = new JButton(fmeFrame.apagarLinha);
			jButton_localInvDel1.setBounds(new Rectangle(597, 11, 30, 22));
			jButton_localInvDel1.setToolTipText("Apagar Linha");
			jButton_localInvDel1.addMouseListener(new Frame_localInv_jButton_localDel_mouseAdapter(this));
			jButton_localInvDel1.setBorder(BorderFactory.createEtchedBorder());	
		}
		return jButton_localInvDel1;
	}
	public JScrollPane getJScrollPane_preds() {
		if (jScrollPane_preds == null) {
			jScrollPane_preds = new JScrollPane();
			// The bounds are set before getJTable_predios runs because that getter sizes the table
			// from this pane's width, 610. The pane is only 52 px tall, so the 18 px rows scroll
			// within it.
			jScrollPane_preds.setBounds(new Rectangle(14, 36, 610, 52));
			jScrollPane_preds.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_preds.setViewportView(getJTable_predios());
		}
		return jScrollPane_preds;
	}
	public JTable_Tip getJTable_predios() {
		if (jTable_predios == null) {
			// Requires jScrollPane_preds to exist already, which holds when this getter is reached
			// through getJScrollPane_preds, as the panel builder does.
			jTable_predios = new JTable_Tip(30,jScrollPane_preds.getWidth());
			jTable_predios.setFont(fmeFrame.letra);
			jTable_predios.setRowHeight(18);
			jTable_predios.setName("predios_JTable");
			jTable_predios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_predios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_predios;
	}
	/**
	 * Created invisible, so its paste handler cannot be reached from the page until
	 * setVisible(true) is called on it.
	 */
	private JButton getJButton_pastfromexcel() {
		if (jButton_pastfromexcel == null) {
			jButton_pastfromexcel = new JButton(fmeFrame.copyPastExcel);
			jButton_pastfromexcel.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_pastfromexcel.setToolTipText("Colar do Excel");
			jButton_pastfromexcel.setVisible(false);
			jButton_pastfromexcel.addMouseListener(new Frame_localInv_jButton_copyexcel_mouseAdapter(this));
			jButton_pastfromexcel.setBorder(BorderFactory.createEtchedBorder());	
		}
		return jButton_pastfromexcel;
	}
	/**
	 * Fields for panels and inputs built by the getters below; each stays null until its getter
	 * first runs.
	 */
	private JButton jButton_pastfromexcel = null;
	private JPanel jPanel_locarea = null;
	private JLabel jLabel_SubTitle11 = null;
	private SteppedComboBox jComboBox_locarea = null;
	private JLabel jLabel_SubTitle111 = null;
	private JPanel jPanel_Inv = null;
	private JLabel jLabel_Inv = null;
	private JLabel jLabel_invTotal = null;
	private JTextField jTextField_invTotal = null;
	private JLabel jLabel_initInv = null;
	private JLabel jLabel_endInv = null;
	private JFormattedTextField jTextField_initInv = null;
	private JFormattedTextField jTextField_endInv = null;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Design = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	/**
	 * Builds, once, a panel with a heading, an "ITI" label and the area combo box; no bounds are
	 * set on the panel itself here.
	 */
	private JPanel getJPanel_locarea() {
		if (jPanel_locarea == null) {
			jLabel_SubTitle111 = new JLabel();
			jLabel_SubTitle111.setBounds(new Rectangle(12, 10, 329, 17));
			jLabel_SubTitle111.setText("Localização da  Área de Intervenção");
			jLabel_SubTitle111.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(15, 40, 26, 18));
			jLabel_SubTitle11.setText("ITI");
			jLabel_SubTitle11.setFont(fmeFrame.letra);
			jPanel_locarea = new JPanel();
			jPanel_locarea.setLayout(null);
			jPanel_locarea.setName("preds_Quadro");
			jPanel_locarea.setBorder(BorderFactory.createEtchedBorder());
			jPanel_locarea.add(jLabel_SubTitle11, null);
			jPanel_locarea.add(getJComboBox_locarea(), null);
			jPanel_locarea.add(jLabel_SubTitle111, null);

		}
		return jPanel_locarea;
	}
	public SteppedComboBox getJComboBox_locarea() {
		if (jComboBox_locarea == null) {
			jComboBox_locarea = new SteppedComboBox();
			jComboBox_locarea.setBounds(new Rectangle(55, 40, 544, 18));
			jComboBox_locarea.setFont(fmeFrame.letra);
			jComboBox_locarea.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_locarea.setBackground(Color.WHITE);
			// Every selection change runs online validation of the "locarea" field in
			// CBData.operacao. Any exception from the lookup or the validation is discarded, so a
			// missing field or a failed check does not escape the listener.
			jComboBox_locarea.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData.operacao.getByName("locarea").vldOnline();
					}catch(Exception ex){}
					
				}
			});
		}
		return jComboBox_locarea;
	}
	/**
	 * Builds, once, the investment panel: a read-only total on the left, and start and end date
	 * fields on the right at y 40 and 68.
	 */
	private JPanel getJPanel_Inv() {
		if (jPanel_Inv == null) {
			jLabel_endInv = new JLabel();
			jLabel_endInv.setBounds(new Rectangle(300, 68, 175, 18));
			jLabel_endInv.setText("Data de Conclusão do Investimento");
			jLabel_endInv.setFont(fmeFrame.letra);
			jLabel_initInv = new JLabel();
			jLabel_initInv.setBounds(new Rectangle(300, 40, 175, 18));
			jLabel_initInv.setText("Data de Início do Investimento");
			jLabel_initInv.setFont(fmeFrame.letra);
			jLabel_invTotal = new JLabel();
			jLabel_invTotal.setBounds(new Rectangle(31, 40, 126, 18));
			jLabel_invTotal.setText("Investimento Total");
			jLabel_invTotal.setFont(fmeFrame.letra);
			jLabel_Inv = new JLabel();
			jLabel_Inv.setBounds(new Rectangle(12, 10, 195, 18));
			jLabel_Inv.setText(" Investimento e Calendarização");
			jLabel_Inv.setFont(fmeFrame.letra_titulo);
			jPanel_Inv = new JPanel();
			jPanel_Inv.setLayout(null);
			jPanel_Inv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inv.add(jLabel_Inv, null);
			jPanel_Inv.add(jLabel_invTotal, null);
			jPanel_Inv.add(getJTextField_invTotal(), null);
			jPanel_Inv.add(jLabel_initInv, null);
			jPanel_Inv.add(jLabel_endInv, null);
			jPanel_Inv.add(getJTextField_initInv(), null);
			jPanel_Inv.add(getJTextField_endInv(), null);
		}
		return jPanel_Inv;
	}
	public JTextField getJTextField_invTotal() {
		if (jTextField_invTotal == null) {
			jTextField_invTotal = new JTextField();
			jTextField_invTotal.setBounds(new Rectangle(167, 40, 108, 18));
			// Not editable by the user, and nothing in this class writes its text.
			jTextField_invTotal.setEditable(false);
			jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_invTotal;
	}
	public JFormattedTextField getJTextField_initInv() {
		if (jTextField_initInv == null) {
			jTextField_initInv = new JFormattedTextField();
			jTextField_initInv.setBounds(new Rectangle(485, 40, 108, 18));
			jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_initInv;
	}
	public JFormattedTextField getJTextField_endInv() {
		if (jTextField_endInv == null) {
			jTextField_endInv = new JFormattedTextField();
			jTextField_endInv.setBounds(new Rectangle(485, 68, 108, 18));
			jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_endInv;
	}
	/**
	 * Builds, once, the comments panel with a heading and a scrolled text area; positionPanels
	 * keeps its 401 height and places it below the financing panel.
	 */
	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Design.setFont(fmeFrame.letra_titulo);
			jLabel_Design.setText("Outros comentários");
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(12, 16, 631, 401));
			jPanel_Txt.setName("evolucao_texto");
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Design, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
			
		}
		return jPanel_Txt;
	}
	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			// The pane starts at y 36 and is 348 tall, so it ends at 384 inside the 401-high
			// panel. The preferred size set below has no effect under the panel's null layout,
			// where only these bounds count.
			jScrollPane_Txt.setBounds(new Rectangle(15, 36, 610, 348));
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Txt;
	}
	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			// Lines wrap at word boundaries to the viewport width, so only the vertical scrollbar
			// appears when the text outgrows the pane; the 5 px margins keep text off the border.
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

}
