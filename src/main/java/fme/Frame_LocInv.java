/*
 * Builds a fixed-layout Swing page with four bordered panels: a combo box for the intervention
 * area, a table of locations with row-editing and paste buttons, a commitment panel with two date
 * combo boxes and two yes/no checkbox pairs, and an investment panel with a read-only total and
 * two date fields. The constructor first builds every component through lazy getters in
 * initialize, then positionPanels stacks the panels vertically and sizes the frame from the
 * result. Button clicks go through small inner MouseAdapter classes to handler methods that
 * forward to row operations on CBData.preds. Combo box selections run vldOnline and on_update on
 * named fields of CBData.operacao. Clearing, printing and validation also act on those shared
 * CBData structures rather than on state held in this class.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_LocInv extends DefaultFrame implements Pagina_Base

{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_localInv = null;
  private JLabel jLabel_SubTitle = null;
  private JScrollPane jScrollPane_localInv = null;
  private JTable_Tip jTable_localInv = null;

  private JTable_Tip jTable_predios = null;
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
   * Panels in top-to-bottom order, filled by positionPanels; stays null until then, and
   * getPreferredSize uses that null to tell whether layout has happened.
   */
  private Vector<JPanel> panels = null;
  /**
   * Layout constants in pixels: left margin, y of the first panel, vertical space between panels
   * and, below it, under the last one, and the width forced on every panel, which also sets the
   * frame width to 15 + 640 + 15 = 670.
   */
  private int top = 50, left = 15, gap = 10 , width = 640;
  private JButton jButton_pastfromexcel = null;
  private JPanel jPanel_locarea = null;
  private JLabel jLabel_SubTitle11 = null;
  private JLabel jLabel_SubTitle112 = null;
  public SteppedComboBox jComboBox_locarea = null;
  private SteppedComboBox jComboBox_componente = null;
  private JLabel jLabel_SubTitle111 = null;
  private JPanel jPanel_Inv = null;
  private JLabel jLabel_Inv = null;
  private JLabel jLabel_invTotal = null;
  private JTextField jTextField_invTotal = null;
  private JLabel jLabel_initInv = null;
  private JLabel jLabel_endInv = null;
  private JFormattedTextField jTextField_initInv = null;
  private JFormattedTextField jTextField_endInv = null;
  private JPanel jPanel_Comp = null;
  private JLabel jLabel_Comp = null;
  public JLabel jLabel_Comp_SN = null;
  public JLabel jLabel_Comp_Sim = null;
  public JLabel jLabel_Comp_Nao = null;
  public JLabel jLabel_Comp_SN2 = null;
  public JLabel jLabel_Comp_Sim2 = null;
  public JLabel jLabel_Comp_Nao2 = null;
  private JLabel jLabel_initComp = null;
  private JLabel jLabel_endComp = null;
  private SteppedComboBox jComboBox_initComp = null;
  private SteppedComboBox jComboBox_endComp = null;
  public JCheckBox jCheckBox_initComp_Sim = null;
  public JCheckBox jCheckBox_endComp_Nao = null;
  /**
   * Created here rather than in a getter because it is never placed on a panel; it only serves as
   * the third member of jButtonGroup_Comp, so selecting it leaves both visible boxes of that group
   * unselected.
   */
  public JCheckBox jCheckBox_Comp_Clear = new JCheckBox();
  /**
   * Holds jCheckBox_initComp_Sim, jCheckBox_endComp_Nao and jCheckBox_Comp_Clear, so at most one
   * of the three is selected at any time.
   */
  public ButtonGroup jButtonGroup_Comp = null;
  public JCheckBox jCheckBox_initComp_Sim2 = null;
  public JCheckBox jCheckBox_endComp_Nao2  = null;
  /**
   * Hidden third member of jButtonGroup_Comp2, playing the same role for the second yes/no row as
   * jCheckBox_Comp_Clear does for the first.
   */
  public JCheckBox jCheckBox_Comp_Clear2 = new JCheckBox();
  public ButtonGroup jButtonGroup_Comp2 = null;





 public Frame_LocInv()

  {
    // Must run before positionPanels, which reads the heights the panel getters have already set;
    // the getters would build the panels anyway, but initialize also installs them in the content
    // pane.
    initialize();
    positionPanels();
  }




  /**
   * This method positions the panels
   *
   */
  public void positionPanels()
  {
    // The list order is the on-screen order; only each panel's height survives from its getter,
    // because x, y and width are all overwritten below.
    panels = new Vector<JPanel>();
    panels.add(getJPanel_locarea());
    panels.add(getJPanel_preds());
    panels.add(getJPanel_Comp());
    panels.add(getJPanel_Inv());

    // With the initial heights 78, 382, 113 and 99, the panels land at y = 50, 50+78+10 = 138,
    // 138+382+10 = 530 and 530+113+10 = 653.
    panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
    // Each panel starts gap pixels below the bottom edge of the one placed before it, so changing
    // one panel's height shifts every panel below it.
    for (int i=1; i<panels.size(); i++)
      panels.elementAt(i).setBounds(new Rectangle(left, panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap, width, panels.elementAt(i).getHeight()));
    // Replaces the 670 x 1020 size set in initialize; with the heights traced above this yields
    // 670 x (653 + 99 + 10) = 670 x 762.
    setSize(getPreferredSize());

  }





 /**
   * This method returns the prefered size of the Frame
   * Note: this method overids the standard
   * getPreferredSize method.
   */
  public Dimension getPreferredSize()
  {
    // Width is the panel width plus a left margin on both sides; height is the bottom edge of the
    // last panel plus one gap. Before positionPanels has run, a fixed 670 x 100 is returned
    // instead.
    if (panels!=null)
      return new Dimension(left+width+left,panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
    else
      return new Dimension(670 , 100);
  }









  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize()

  {
    // Provisional size only; positionPanels resets it once the panels have been stacked.
    this.setSize(new Dimension(670,1020));
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
	// A null layout makes every child keep the bounds it was given explicitly, which
	// positionPanels depends on.
	this.getContentPane().setLayout(null);
	this.setDebugGraphicsOptions(0);
	this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	// jLabel_PAG is only assigned inside getJContentPane, so reading its text as the page title
	// requires the setContentPane call above to have run first.
	titulo = jLabel_PAG.getText();
  }

  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()

  {
    // Built once; later calls return the same pane with the children already added.
    if (jContentPane == null)
    {
      jLabel_PAG = new JLabel();
      // The title strip spans x 15 to 655, matching the left margin and panel width that
      // positionPanels applies to the panels beneath it.
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setText("\u00a0\u00a0\u00a0CARACTERIZA\u00c7\u00c3O\u00a0DA\u00a0OPERA\u00c7\u00c3O");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.setSize(new Dimension(658,1200));
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(getJPanel_preds(), null);
      jContentPane.add(getJPanel_locarea(), null);
      jContentPane.add(getJPanel_Comp(), null);
      // The panels are added with the bounds set in their getters; those positions are provisional
      // until positionPanels restacks them.
      jContentPane.add(getJPanel_Inv(), null);
    	  	  
    }
    // The order of add calls affects only Swing paint and hit-test order, not the positions, which
    // come from setBounds.
    return jContentPane;
  }


  /**
   * This method initializes jPanel_localInv
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_localInv()
  {
    // Builds a table panel with its own copy, swap, add, insert and delete buttons whose handlers
    // forward to the same CBData.preds operations as the buttons of the locations panel.
    if (jPanel_localInv == null)

    {
      jLabel_SubTitle = new JLabel();
      jLabel_SubTitle.setBounds(new Rectangle(12, 10, 300, 18));
      jLabel_SubTitle.setText("Caracteriza\u00e7\u00e3o da Localiza\u00e7\u00e3o dos Investimentos");
      jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
      // The five row buttons sit 40 pixels apart at x 437, 477, 517, 557 and 597, each 30 x 22,
      // along the top edge beside the subtitle.
      jButton_localInvCopy = new JButton(fmeFrame.copiarLinha);
      jButton_localInvCopy.setBorder(BorderFactory.createEtchedBorder());
      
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

  /**
   * This method initializes jScrollPane_localInv
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_localInv()
  {
    // Created once; bounds are set before the table is created so that getJTable_localInv can read
    // a non-zero width.
    if (jScrollPane_localInv == null)
    {
      jScrollPane_localInv = new JScrollPane();
      jScrollPane_localInv.setBounds(new Rectangle(14, 36, 610, 335));
      jScrollPane_localInv.setViewportView(getJTable_localInv());
      // The vertical scroll bar is always shown, so the viewport width stays constant whether or
      // not the rows overflow.
      jScrollPane_localInv.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_localInv.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_localInv;
  }

  /**
   * This method initializes jTable_localInv
   *
   * @return fme.JTable_Tip
   */
  public JTable_Tip getJTable_localInv()
  {
    // Requires jScrollPane_localInv to exist already, since its width is passed to the table
    // constructor; getJScrollPane_localInv guarantees this by setting bounds (width 610) before
    // calling here.
    if (jTable_localInv == null)
    {
      jTable_localInv = new JTable_Tip(60, jScrollPane_localInv.getWidth());
      jTable_localInv.setFont(fmeFrame.letra);
      jTable_localInv.setRowHeight(18);
      // With auto-resize off, columns keep their own widths and the table may grow wider than the
      // viewport, which print_page relies on when computing the extra print width.
      jTable_localInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_localInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_localInv;
  }









  /**
   * Handlers for the buttons of the jPanel_localInv panel; each forwards straight to a row
   * operation on CBData.preds and ignores the event itself.
   */
  void jButton_localInvCopy_mouseClicked(MouseEvent e)  {     CBData.preds.on_copy_row();   }
  void jButton_localInvUp_mouseClicked(MouseEvent e)  {     CBData.preds.on_up_row();   }
  void jButton_localInvAdd_mouseClicked(MouseEvent e)   {     CBData.preds.on_add_row();   }
  void jButton_localInvDel_mouseClicked(MouseEvent e)   {     CBData.preds.on_del_row();   }
  void jButton_localInvIns_mouseClicked(MouseEvent e)   {     CBData.preds.on_ins_row();   }
  /**
   * Paste button of the locations panel; hands the clipboard contents to
   * CBData.preds.paste_clipboard.
   */
  void jButton_copyexcel_mouseClicked(MouseEvent e)   			{ 	CBData.preds.paste_clipboard(); }
  /**
   * Handlers for the buttons of the locations panel; they drive the same CBData.preds operations
   * as the handlers above.
   */
  void jButton_localCopy_mouseClicked(MouseEvent e)  {     CBData.preds.on_copy_row();   }
  void jButton_localUp_mouseClicked(MouseEvent e)  {     CBData.preds.on_up_row();   }
  void jButton_localAdd_mouseClicked(MouseEvent e)   {     CBData.preds.on_add_row();   }
  void jButton_localDel_mouseClicked(MouseEvent e)   {     CBData.preds.on_del_row();   }
  void  jButton_localIns_mouseClicked(MouseEvent e)   {     CBData.preds.on_ins_row();   }







  /**
   *  Clears all info from all tables on the page. (Preds and Ops)
   */
  public void clear_page()
  {
    // Both shared structures are cleared, so the table rows and the operacao fields shown on this
    // page are reset together.
    CBData.preds.clear();
    CBData.operacao.clear();
  }

  /**
   * Prints the data of the page.
   */
  public void print_page()
  {
    // Read before the handler is built; it supplies both the header title and the footer page
    // label below.
    String caption = fmeFrame.Paginas.getCaption();

    //initializing the print handler
    this.print_handler = new CHPrint(this);
    this.print_handler.start();
    this.print_handler.setOrientation(PageFormat.LANDSCAPE);

    // dx_expand is how far the table extends beyond the visible viewport; for a 900-wide table in
    // the 610-wide scroll pane it is 290.
    this.print_handler.dx_expand = jTable_predios.getWidth()-jScrollPane_preds.getWidth();
    // Adds that overflow to the panel width so the whole table fits when printed; with a 640-wide
    // panel and dx_expand 290, w is 930.
    int w = jPanel_preds.getWidth() + this.print_handler.dx_expand;
    // Scales to 5% more than the content width, leaving a margin; for w = 930 this is (int) 976.5
    // = 976.
    this.print_handler.scaleToWidth( (int) (1.05*w));
    this.print_handler.margem_x=20;
    this.print_handler.margem_y=50;

    //Setting header and footers
    this.print_handler.header = _lib.get_titulo(caption);
    this.print_handler.footer_medida = "Formul\u00E1rio PRODER";
    this.print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer carries the value of the "nome" field of CBData.Promotor.
    this.print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

    this.print_handler.print_page();

  }


  /* (non-Javadoc)
   * @see fme.Pagina_Base#validar_pg()
   */
  public CHValid_Grp validar_pg()
  {
    // The group is captioned with the page caption looked up by the key "LocInv" and collects the
    // results of the five validators below.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInv"));  // init the grp with the caption

    // Each validator is called with null and its result group is merged into grp, so one call
    // checks both the operacao fields and the rows of CBData.preds.
    grp.add_grp(CBData.operacao.validar2(null));
    grp.add_grp(CBData.operacao.validar3(null));
    grp.add_grp(CBData.preds.validar(null));
    grp.add_grp(CBData.preds.validarFreg(null));
    grp.add_grp(CBData.operacao.validar(null));

    return grp;
  }

  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // Printing callback; delegates to the handler built by the most recent print_page call.
    return this.print_handler.print(g, pf, pageIndex);
  }

  /**
   * Forwards a mouse click to the frame's copy handler; the nine adapter classes that follow all
   * use this same pattern, each calling a different handler method.
   */
  class Frame_localInv_jButton_localInvCopy_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localInvCopy_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    /**
     * mouseClicked fires only for a mouse press and release on the button; activating it from the
     * keyboard sends an ActionEvent instead, which reaches no handler here.
     */
    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localInvCopy_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvUp_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localInvUp_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localInvUp_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvAdd_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localInvAdd_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localInvAdd_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvDel_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localInvDel_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localInvDel_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localInvIns_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localInvIns_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localInvIns_mouseClicked(e);
    }
  }
  /**
   * Wired to the paste button of the locations panel by getJButton_pastfromexcel.
   */
  class Frame_localInv_jButton_copyexcel_mouseAdapter extends MouseAdapter
  {
	    Frame_LocInv adaptee;
	    Frame_localInv_jButton_copyexcel_mouseAdapter(Frame_LocInv adaptee)
	    {
	      this.adaptee = adaptee;
	    }

	    public void mouseClicked(MouseEvent e)
	    {
	      adaptee.jButton_copyexcel_mouseClicked(e);
	    }
	  }
  /**
   * The four adapters from here to the end of the class serve the buttons of the locations panel,
   * created in getJButton_localInvCopy1 and the getters that follow it.
   */
  class Frame_localInv_jButton_localCopy_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localCopy_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localCopy_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localUp_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localUp_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localUp_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localAdd_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localAdd_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localAdd_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localDel_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localDel_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localDel_mouseClicked(e);
    }
  }
  class Frame_localInv_jButton_localIns_mouseAdapter extends MouseAdapter
  {
    Frame_LocInv adaptee;
    Frame_localInv_jButton_localIns_mouseAdapter(Frame_LocInv adaptee)
    {
      this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
      adaptee.jButton_localIns_mouseClicked(e);
    }
  }
  
  /**
   * Builds the locations panel: subtitle, paste button, five row buttons and the scrolling table;
   * built once and reused.
   */
  private JPanel getJPanel_preds()
  {
    if (jPanel_preds == null)
    {
      jLabel_SubTitle1 = new JLabel();
      jLabel_SubTitle1.setBounds(new Rectangle(12, 10, 380, 18));
      jLabel_SubTitle1.setText("Identifica\u00e7\u00e3o dos locais alvo de investimentos n\u00e3o produtivos");
      jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
      jPanel_preds = new JPanel();
      jPanel_preds.setName("preds_JPanel");
      jPanel_preds.setLayout(null);
      // Only the height of 382 survives positionPanels; x, y and width are replaced during
      // stacking.
      jPanel_preds.setBounds(new Rectangle(15, 443, 636, 382));
      jPanel_preds.setBorder(BorderFactory.createEtchedBorder());
      jPanel_preds.add(jLabel_SubTitle1, null);
      jPanel_preds.add(getJButton_localInvCopy1(), null);
      jPanel_preds.add(getJButton_localInvUp1(), null);
      jPanel_preds.add(getJButton_localInvAdd1(), null);
      jPanel_preds.add(getJButton_localInvIns1(), null);
      jPanel_preds.add(getJButton_localInvDel1(), null);
      jPanel_preds.add(getJScrollPane_preds(), null);
      // The paste button sits at x 395, 42 pixels left of the copy button at 437, keeping it apart
      // from the five row buttons.
      jPanel_preds.add(getJButton_pastfromexcel(), null);
    }
    return jPanel_preds;
  }
  private JButton getJButton_localInvCopy1()
  {
    if (jButton_localInvCopy1 == null)
    {
      // Same position and icon as the copy button of jPanel_localInv, but its adapter calls
      // jButton_localCopy_mouseClicked.
      jButton_localInvCopy1 = new JButton(fmeFrame.copiarLinha);
      jButton_localInvCopy1.setBounds(new Rectangle(437, 11, 30, 22));
      jButton_localInvCopy1.setToolTipText("Copiar Linha");
      jButton_localInvCopy1.addMouseListener(new Frame_localInv_jButton_localCopy_mouseAdapter(this));
      jButton_localInvCopy1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jButton_localInvCopy1;
  }
  private JButton getJButton_localInvUp1()
  {
    if (jButton_localInvUp1 == null)
    {
      jButton_localInvUp1 = new JButton(fmeFrame.subirLinha);
      jButton_localInvUp1.setBounds(new Rectangle(477, 11, 30, 22));
      jButton_localInvUp1.setToolTipText("Trocar Linhas");
      jButton_localInvUp1.addMouseListener(new Frame_localInv_jButton_localUp_mouseAdapter(this));
      jButton_localInvUp1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jButton_localInvUp1;
  }
  private JButton getJButton_localInvAdd1()
  {
    if (jButton_localInvAdd1 == null)
    {
      jButton_localInvAdd1 = new JButton(fmeFrame.novaLinha);
      jButton_localInvAdd1.setBounds(new Rectangle(517, 11, 30, 22));
      jButton_localInvAdd1.setToolTipText("Nova Linha");
      jButton_localInvAdd1.addMouseListener(new Frame_localInv_jButton_localAdd_mouseAdapter(this));
      jButton_localInvAdd1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jButton_localInvAdd1;
  }
  private JButton getJButton_localInvIns1()
  {
    if (jButton_localInvIns1 == null)
    {
      jButton_localInvIns1 = new JButton(fmeFrame.inserirLinha);
      jButton_localInvIns1.setBounds(new Rectangle(557, 11, 30, 22));
      jButton_localInvIns1.setToolTipText("Inserir Linha");
      jButton_localInvIns1.addMouseListener(new Frame_localInv_jButton_localIns_mouseAdapter(this));
      jButton_localInvIns1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jButton_localInvIns1;
  }
  private JButton getJButton_localInvDel1()
  {
    if (jButton_localInvDel1 == null)
    {
      jButton_localInvDel1 = new JButton(fmeFrame.apagarLinha);
      jButton_localInvDel1.setBounds(new Rectangle(597, 11, 30, 22));
      jButton_localInvDel1.setToolTipText("Apagar Linha");
      jButton_localInvDel1.addMouseListener(new Frame_localInv_jButton_localDel_mouseAdapter(this));
      jButton_localInvDel1.setBorder(BorderFactory.createEtchedBorder());
    }
    return jButton_localInvDel1;
  }
  /**
   * Public so other code can reach the table's scroll pane; bounds are set before
   * getJTable_predios is called so the table sees a width of 610.
   */
  public JScrollPane getJScrollPane_preds()
  {
    if (jScrollPane_preds == null)
    {
      jScrollPane_preds = new JScrollPane();
      jScrollPane_preds.setBounds(new Rectangle(14, 36, 610, 335));
      jScrollPane_preds.setName("preds_ScrollPane");
      jScrollPane_preds.setBorder(BorderFactory.createEtchedBorder());
      jScrollPane_preds.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_preds.setViewportView(getJTable_predios());
    }
    return jScrollPane_preds;
  }
  public JTable_Tip getJTable_predios()
  {
    if (jTable_predios == null)
    {
      // Requires jScrollPane_preds to exist already; called from getJScrollPane_preds after its
      // bounds are set, a direct first call would find it null.
      jTable_predios = new JTable_Tip(60, jScrollPane_preds.getWidth());
      jTable_predios.setFont(fmeFrame.letra);
      jTable_predios.setRowHeight(18);
      jTable_predios.setName("predios_JTable");
      jTable_predios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_predios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
      
    }
    return jTable_predios;
  }
  
  
  
  /**
   * Built once; placed by getJPanel_preds next to the row buttons.
   */
  private JButton getJButton_pastfromexcel()
  {
	if (jButton_pastfromexcel == null)
	{
      jButton_pastfromexcel = new JButton(fmeFrame.copyPastExcel);
      jButton_pastfromexcel.setBounds(new Rectangle(395, 11, 30, 22));
      jButton_pastfromexcel.setToolTipText("Colar do Excel");
      jButton_pastfromexcel.addMouseListener(new Frame_localInv_jButton_copyexcel_mouseAdapter(this));
      jButton_pastfromexcel.setBorder(BorderFactory.createEtchedBorder());
	}
	return jButton_pastfromexcel;
  }
  /**
   * Builds the area panel: a subtitle, a short label and the area combo box; its height of 78 is
   * the one positionPanels uses for the first panel.
   */
  private JPanel getJPanel_locarea()
  {
    if (jPanel_locarea == null)
    {
      jLabel_SubTitle111 = new JLabel();
      jLabel_SubTitle111.setBounds(new Rectangle(12, 10, 329, 17));
      jLabel_SubTitle111.setText("Localiza\u00e7\u00e3o da  \u00C1rea de Interven\u00E7\u00E3o");
      jLabel_SubTitle111.setFont(fmeFrame.letra_titulo);
      jLabel_SubTitle11 = new JLabel();
      jLabel_SubTitle11.setBounds(new Rectangle(15, 40, 26, 18));
      jLabel_SubTitle11.setText("ITI");
      jLabel_SubTitle11.setFont(fmeFrame.letra);
      jPanel_locarea = new JPanel();
      jPanel_locarea.setLayout(null);
      // The width 622 is overwritten with 640 by positionPanels, leaving spare space to the right
      // of the combo box, which ends at x 599.
      jPanel_locarea.setBounds(new Rectangle(16, 192, 622, 78));
      jPanel_locarea.setName("preds_JPanel");
      jPanel_locarea.setBorder(BorderFactory.createEtchedBorder());
      jPanel_locarea.add(jLabel_SubTitle11, null);
      jPanel_locarea.add(getJComboBox_locarea(), null);
      jPanel_locarea.add(jLabel_SubTitle111, null);
    }
    return jPanel_locarea;
  }
  /**
   * Public so the area choices can be filled and read from outside this class.
   */
  public SteppedComboBox getJComboBox_locarea()
  {
    if (jComboBox_locarea == null)
    {
      jComboBox_locarea = new SteppedComboBox();
      jComboBox_locarea.setBounds(new Rectangle(55, 40, 544, 18));
      jComboBox_locarea.setFont(fmeFrame.letra);
      jComboBox_locarea.setBorder(BorderFactory.createLineBorder(Color.black));
      jComboBox_locarea.setBackground(Color.WHITE);
      // Each selection change first runs vldOnline on the "locarea" field and then
      // on_update("locarea").
      jComboBox_locarea.addActionListener(new ActionListener()
      {
        // Any exception from either call is caught and discarded, so on_update is skipped when
        // vldOnline throws and no error reaches the Swing event thread.
        public void actionPerformed(ActionEvent e) {try {CBData.operacao.getByName("locarea").vldOnline();
          CBData.operacao.on_update("locarea");} catch (Exception e1) {}}
        });
    }
    return jComboBox_locarea;
  }
  /**
   * Same pattern as the area combo box, but it calls vldOnline on the field named "des" and then
   * on_update("desc").
   */
  public SteppedComboBox getJComboBox_componente()
  {
    if (jComboBox_componente == null)
    {
      jComboBox_componente = new SteppedComboBox();
      jComboBox_componente.setBounds(new Rectangle(85, 80, 100, 18));
      jComboBox_componente.setFont(fmeFrame.letra);
      jComboBox_componente.setBorder(BorderFactory.createLineBorder(Color.black));
      jComboBox_componente.setBackground(Color.WHITE);
      jComboBox_componente.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) {try {CBData.operacao.getByName("des").vldOnline();
          CBData.operacao.on_update("desc");} catch (Exception e1) {}}
        });
      
      
      
    }
    return jComboBox_componente;
  }
  
  /**
   * Builds the investment panel with a read-only total and start and end date fields; its height
   * of 99 determines the frame height, since positionPanels stacks it last.
   */
  private JPanel getJPanel_Inv()
  {
	    if (jPanel_Inv == null)
	    {
	      jLabel_endInv = new JLabel();
	      jLabel_endInv.setBounds(new Rectangle(300, 68, 175, 18));
	      jLabel_endInv.setText("Data de Conclus\u00e3o do Investimento");
	      jLabel_endInv.setFont(fmeFrame.letra);
	      jLabel_initInv = new JLabel();
	      jLabel_initInv.setBounds(new Rectangle(300, 40, 175, 18));
	      jLabel_initInv.setText("Data de In\u00EDcio do Investimento");
	      jLabel_initInv.setFont(fmeFrame.letra);
	      jLabel_invTotal = new JLabel();
	      jLabel_invTotal.setBounds(new Rectangle(31, 40, 126, 18));
	      jLabel_invTotal.setText("Investimento Total");
	      jLabel_invTotal.setFont(fmeFrame.letra);
	      jLabel_Inv = new JLabel();
	      jLabel_Inv.setBounds(new Rectangle(12, 10, 195, 18));
	      jLabel_Inv.setText(" Investimento e Calendariza\u00e7\u00e3o");
	      jLabel_Inv.setFont(fmeFrame.letra_titulo);
	      jPanel_Inv = new JPanel();
	      jPanel_Inv.setName("Inv_JPanel");
	      jPanel_Inv.setLayout(null);
	      jPanel_Inv.setBorder(BorderFactory.createEtchedBorder());
	      // Position and width are provisional; positionPanels moves it below the commitment
	      // panel.
	      jPanel_Inv.setBounds(new Rectangle(14, 987, 624, 99));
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
  public JTextField getJTextField_invTotal()
  {
    if (jTextField_invTotal == null)
    {
      jTextField_invTotal = new JTextField();
      jTextField_invTotal.setBounds(new Rectangle(167, 40, 108, 18));
      // Read-only, so the total can only be set by code, not typed in.
      jTextField_invTotal.setEditable(false);
      jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }
    return jTextField_invTotal;
  }
  public JFormattedTextField getJTextField_initInv()
  {
    if (jTextField_initInv == null)
    {
      // No formatter is supplied, so the field accepts whatever text is typed; any checking has to
      // happen elsewhere.
      jTextField_initInv = new JFormattedTextField();
      jTextField_initInv.setBounds(new Rectangle(485, 40, 108, 18));
      jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }
    return jTextField_initInv;
  }
  public JFormattedTextField getJTextField_endInv()
  {
    if (jTextField_endInv == null)
    {
      jTextField_endInv = new JFormattedTextField();
      jTextField_endInv.setBounds(new Rectangle(485, 68, 108, 18));
     jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    }
    return jTextField_endInv;
  }

  
   /**
    * Builds the commitment panel: start and end date combo boxes on one row, then two yes/no
    * questions, each made of a disabled text label, Sim/Nao labels and a pair of checkboxes joined
    * in a button group.
    */
   public JPanel getJPanel_Comp()
{
    if (jPanel_Comp == null)
    {
      
      
      
      jLabel_endComp = new JLabel();
      jLabel_endComp.setBounds(new Rectangle(322, 37, 175, 18));
      jLabel_endComp.setText("Data de Conclus\u00e3o do Compromisso");
      jLabel_endComp.setFont(fmeFrame.letra);
      jLabel_initComp = new JLabel();
      jLabel_initComp.setBounds(new Rectangle(13, 37, 175, 18));
      jLabel_initComp.setText("Data de In\u00EDcio do Compromisso");
      jLabel_initComp.setFont(fmeFrame.letra);
      jLabel_Comp = new JLabel();
      jLabel_Comp.setBounds(new Rectangle(12, 10, 450, 18));
      jLabel_Comp.setText(" Datas de compromisso das medidas agro ou silvoambientais da ITI");
      jLabel_Comp.setFont(fmeFrame.letra_titulo);
      // The Sim and Nao labels sit just right of their checkboxes at x 544 and 589, and are
      // disabled, which only greys the text.
      jLabel_Comp_Sim = new JLabel();
      jLabel_Comp_Sim.setBounds(new Rectangle(564, 64, 195, 18));
      jLabel_Comp_Sim.setText(" Sim");
      jLabel_Comp_Sim.setFont(fmeFrame.letra);
      jLabel_Comp_Sim.setEnabled(false);
      jLabel_Comp_Nao = new JLabel();
      jLabel_Comp_Nao.setBounds(new Rectangle(609, 64, 195, 18));
      jLabel_Comp_Nao.setText(" N\u00e3o");
      jLabel_Comp_Nao.setFont(fmeFrame.letra);
      jLabel_Comp_Nao.setEnabled(false);
      jLabel_Comp_SN = new JLabel();
      jLabel_Comp_SN.setBounds(new Rectangle(11, 60, 534, 25));
      jLabel_Comp_SN.setText(" Declarou no PU2012 a inten\u00e7\u00e3o de prolongar o compromisso agro e/ou silvoambiental da ITI por mais um ano");
      jLabel_Comp_SN.setFont(fmeFrame.letra_pequena);
      jLabel_Comp_SN.setEnabled(false);
      // Same x and y as the first row's labels but 58 high; a JLabel centres its text vertically,
      // so the text lands near y 64 + 29 = 93, level with the second checkbox row at y 83 + 10 =
      // 93.
      jLabel_Comp_Sim2 = new JLabel();
      jLabel_Comp_Sim2.setBounds(new Rectangle(564, 64, 195, 58));
      jLabel_Comp_Sim2.setText(" Sim");
      jLabel_Comp_Sim2.setFont(fmeFrame.letra);
      jLabel_Comp_Sim2.setEnabled(false);
      jLabel_Comp_Nao2 = new JLabel();
      jLabel_Comp_Nao2.setBounds(new Rectangle(609, 64, 195, 58));
      jLabel_Comp_Nao2.setText(" N\u00e3o");
      jLabel_Comp_Nao2.setFont(fmeFrame.letra);
      jLabel_Comp_Nao2.setEnabled(false);
      // Likewise 65 high from y 60, putting its centred text near y 92, beside the second row of
      // checkboxes.
      jLabel_Comp_SN2 = new JLabel();
      jLabel_Comp_SN2.setBounds(new Rectangle(11, 60, 534, 65));
      jLabel_Comp_SN2.setText(" Formalizou a candidatura aos compromissos agro e/ou silvoambientais da ITI atrav\u00e9s da submiss\u00e3o do PU2013");
      jLabel_Comp_SN2.setFont(fmeFrame.letra_pequena);
      jLabel_Comp_SN2.setEnabled(false);
      
      // Null layout, so every child keeps the bounds set above; the panel's own height of 113 is
      // what positionPanels uses.
      jPanel_Comp = new JPanel();
      
      jPanel_Comp.setLayout(null);
      jPanel_Comp.setBounds(new Rectangle(15, 833, 631, 113));
      jPanel_Comp.setName("Inv_JPanel");
      jPanel_Comp.setBorder(BorderFactory.createEtchedBorder());
      
      jPanel_Comp.add(jLabel_Comp, null);
      jPanel_Comp.add(jLabel_initComp, null);
      jPanel_Comp.add(jLabel_endComp, null);
      jPanel_Comp.add(getJComboBox_initComp(), null);
      jPanel_Comp.add(getJComboBox_endComp(), null);
      jPanel_Comp.add(jLabel_Comp_SN, null);
      jPanel_Comp.add(jLabel_Comp_Sim, null);
      jPanel_Comp.add(jLabel_Comp_Nao, null);
      jPanel_Comp.add(getJCheckBox_initComp_Sim(), null);
      // The checkboxes must exist before the button groups are built, because the group getters
      // read the fields directly rather than through the checkbox getters.
      jPanel_Comp.add(getJCheckBox_endComp_Nao(), null);
      
      jPanel_Comp.add(jLabel_Comp_SN2, null);
      jPanel_Comp.add(jLabel_Comp_Sim2, null);
      jPanel_Comp.add(jLabel_Comp_Nao2, null);
      jPanel_Comp.add(getJCheckBox_initComp_Sim2(), null);
      jPanel_Comp.add(getJCheckBox_endComp_Nao2(), null);
      
      
      
      // Called only for the side effect of creating the groups; a group created before the
      // checkboxes would add null members and never link the boxes.
      getJButtonGroup_Comp();
      getJButtonGroup_Comp2();
      
    }
    return jPanel_Comp;
  }
  /**
   * Enabled from the start, unlike its partner jCheckBox_endComp_Nao; both fields are public so
   * the enabled and selected state can be changed from outside.
   */
  public JCheckBox getJCheckBox_initComp_Sim()
{
    if (jCheckBox_initComp_Sim == null)
    {
      jCheckBox_initComp_Sim = new JCheckBox();
      jCheckBox_initComp_Sim.setFont(fmeFrame.letra);
      jCheckBox_initComp_Sim.setBounds(new Rectangle(544, 63, 22, 21));
      jCheckBox_initComp_Sim.setEnabled(true);
      
      
      
    }
    return jCheckBox_initComp_Sim;
  }
  /**
   * Starts disabled, so at first only the Sim box of this pair can be ticked by the user.
   */
  public JCheckBox getJCheckBox_endComp_Nao()
{
    if (jCheckBox_endComp_Nao == null)
    {
      jCheckBox_endComp_Nao = new JCheckBox();
      jCheckBox_endComp_Nao.setFont(fmeFrame.letra);
      jCheckBox_endComp_Nao.setEnabled(false);
      jCheckBox_endComp_Nao.setBounds(new Rectangle(589, 63, 22, 21));
    }
    return jCheckBox_endComp_Nao;
  }
  /**
   * Expects the three checkboxes to exist; getJPanel_Comp creates the two visible ones first, and
   * the hidden clear box is created when the field is initialised.
   */
  public ButtonGroup getJButtonGroup_Comp()
{
    if (jButtonGroup_Comp == null)
    {
      jButtonGroup_Comp = new ButtonGroup();
      jButtonGroup_Comp.add(jCheckBox_initComp_Sim);
      jButtonGroup_Comp.add(jCheckBox_endComp_Nao);
      // Selecting the clear box through this group deselects whichever visible box was ticked,
      // which is how the question can be returned to unanswered.
      jButtonGroup_Comp.add(jCheckBox_Comp_Clear);
    }
    return jButtonGroup_Comp;
  }
  
  /**
   * Second-row counterpart of jCheckBox_initComp_Sim, placed 20 pixels lower at y 83 and enabled
   * from the start.
   */
  public JCheckBox getJCheckBox_initComp_Sim2()
  {
      if (jCheckBox_initComp_Sim2 == null)
      {
        jCheckBox_initComp_Sim2 = new JCheckBox();
        jCheckBox_initComp_Sim2.setFont(fmeFrame.letra);
        jCheckBox_initComp_Sim2.setBounds(new Rectangle(544, 83, 22, 21));
        jCheckBox_initComp_Sim2.setEnabled(true);
      }
      return jCheckBox_initComp_Sim2;
  }
    /**
     * Second-row counterpart of jCheckBox_endComp_Nao, likewise starting disabled.
     */
    public JCheckBox getJCheckBox_endComp_Nao2()
  {
  if (jCheckBox_endComp_Nao2 == null)
      {
        jCheckBox_endComp_Nao2 = new JCheckBox();
        jCheckBox_endComp_Nao2.setFont(fmeFrame.letra);
        jCheckBox_endComp_Nao2.setEnabled(false);
        jCheckBox_endComp_Nao2.setBounds(new Rectangle(589, 83, 22, 21));
      }
    return jCheckBox_endComp_Nao2;
  }
  /**
   * Same arrangement as jButtonGroup_Comp for the second row, with jCheckBox_Comp_Clear2 as the
   * hidden member used to clear the choice.
   */
  public ButtonGroup getJButtonGroup_Comp2()
  {
      if (jButtonGroup_Comp2 == null)
      {
        jButtonGroup_Comp2 = new ButtonGroup();
        jButtonGroup_Comp2.add(jCheckBox_initComp_Sim2);
        jButtonGroup_Comp2.add(jCheckBox_endComp_Nao2);
        jButtonGroup_Comp2.add(jCheckBox_Comp_Clear2);
      }
      return jButtonGroup_Comp2;
  }
  
  
	 
	/**
	 * Start-date selector; public so its choices can be filled from outside.
	 */
	public SteppedComboBox getJComboBox_initComp()
	{
    if (jComboBox_initComp == null)
    {
      jComboBox_initComp = new SteppedComboBox();
      jComboBox_initComp.setBorder(fmeFrame.bordo_simples);
      jComboBox_initComp.setBounds(191, 37, 108, 18);
      jComboBox_initComp.setFont(fmeFrame.letra);
      jComboBox_initComp.setBackground(Color.WHITE);
      // On each selection change it runs vldOnline on the "data_i" field and then
      // on_update("data_i"); an exception from either is caught and ignored.
      jComboBox_initComp.addActionListener(new ActionListener()
        {
        public void actionPerformed(ActionEvent e) {try {CBData.operacao.getByName("data_i").vldOnline();
        CBData.operacao.on_update("data_i");} catch (Exception e1) {}}
          });
   
      
    }
    return jComboBox_initComp;
  }
  /**
   * End-date selector at x 500, the same 108 wide as the start selector, on the same row.
   */
  public SteppedComboBox getJComboBox_endComp()
	{
    if (jComboBox_endComp == null)
    {
      jComboBox_endComp = new SteppedComboBox();
      jComboBox_endComp.setBorder(fmeFrame.bordo_simples);
      jComboBox_endComp.setBounds(500, 37, 108, 18);
      jComboBox_endComp.setFont(fmeFrame.letra);
      jComboBox_endComp.setBackground(Color.WHITE);
      // Mirrors the start selector for the "data_f" field; if vldOnline throws, on_update is not
      // reached and the error is discarded.
      jComboBox_endComp.addActionListener(new ActionListener()
        {
        public void actionPerformed(ActionEvent e) {try {CBData.operacao.getByName("data_f").vldOnline();
        CBData.operacao.on_update("data_f");} catch (Exception e1) {}}
          });
    }
    return jComboBox_endComp;
  }



}
