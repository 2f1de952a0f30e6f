/*
 * Builds one page of the form: a table of investment classification rows with row-editing buttons
 * and a paste-from-clipboard button, and below it a free-text area describing the planned
 * expenses. Each button press goes through a small MouseAdapter inner class to a handler that runs
 * one row operation on the shared CBData.qinv object and then calls calcTotalInv. The constructor
 * first builds the components on demand through the lazy getters in initialize, then
 * positionPanels stacks the two panels and sizes the frame. clear_page and validar_pg work on the
 * shared CBData.qinv and CBData.DescInd objects. print_page prepares the print handler that print
 * later delegates to, so print_page must run first.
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
import javax.swing.ScrollPaneConstants;

/**
 * Page frame plugged into the form's page set through Pagina_Base; jLabel_PAG, titulo and
 * print_handler are assigned here but declared in DefaultFrame, since this class does not declare
 * them.
 */
public class Frame_Qinv extends DefaultFrame implements Pagina_Base {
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
	 * Panels in top-to-bottom order; positionPanels fills it, and getPreferredSize treats null as
	 * "not laid out yet".
	 */
	private Vector<JPanel> panels = null;
	/**
	 * With the title label at y 10 and 30 high, it ends at 40, so top 50 leaves the same 10 px gap
	 * used between panels.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	/**
	 * left + width + left = 15 + 640 + 15 = 670, the same width as the fallback preferred size and
	 * the initial frame size.
	 */
	private int width = 640;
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
	 * initialize must come first because it installs the content pane and reads the title;
	 * positionPanels then relies on the panel heights set by the getters.
	 */
	public Frame_Qinv() {
		super();
		initialize();
		positionPanels();
	}

//	Position Panels
	public void positionPanels() {
		// A fresh Vector is built on every call, so calling positionPanels again re-stacks the
		// panels from scratch instead of appending duplicates.
		panels = new Vector<JPanel>();
		panels.add(getJPanel_preds());
		panels.add(getJPanel_Txt());

		// Only the x, y and width of each panel change; the height set in its getter is kept, e.g.
		// preds becomes (15, 50, 640, 382).
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
		// Each panel starts gap pixels below the previous one's bottom, e.g. the text panel gets y
		// = 50 + 382 + 10 = 442 and keeps height 401.
		for (int i = 1; i < panels.size(); i++)
			panels.elementAt(i).setBounds(new Rectangle(left,
					panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap, width,
					panels.elementAt(i).getHeight()));

		// getPreferredSize now sees the filled list, so with the numbers above the frame becomes
		// 670 x (442 + 401 + 10) = 670 x 853.
		this.setSize(this.getPreferredSize());
	}

	/**
	 * Size needed to hold the stacked panels
	 *
	 * @return java.awt.Dimension
	 */
	public Dimension getPreferredSize() {
		// Before positionPanels runs, for example while the superclass constructor or initialize
		// is still running, panels is null and the fixed 670 x 100 fallback is returned;
		// afterwards the height is the last panel's bottom plus one gap.
		if (panels != null)
			return new Dimension(left + width + left,
					panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap);
		else
			return new Dimension(670, 100);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// This provisional size is replaced at the end of the constructor by the computed one from
		// positionPanels.
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout means every child is placed only by its explicit setBounds, which is what
		// positionPanels depends on.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

		// Copies the heading text into titulo; this works only because getJContentPane, called
		// just above, creates jLabel_PAG.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// jLabel_PAG is created only inside this branch, so the heading exists only after the
		// first call.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			// The leading non-breaking spaces indent the heading inside its etched border, since
			// ordinary leading spaces are not used here.
			jLabel_PAG.setText("\u00a0\u00a0\u00a0CARACTERIZA\u00c7\u00c3O\u00a0DA\u00a0OPERA\u00c7\u00c3O");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 976));
			jContentPane.add(jLabel_PAG, null);
			// The bounds given inside the panel getters are overwritten by positionPanels; only
			// their heights survive.
			jContentPane.add(getJPanel_preds(), null);
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_localInv
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_localInv() {
		// Builds a panel with its own five row buttons wired to the jButton_localInv* handlers,
		// and places no bounds on the panel itself.
		if (jPanel_localInv == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 300, 18));
			jLabel_SubTitle.setText("Caracteriza\u00e7\u00e3o da Localiza\u00e7\u00e3o dos Investimentos");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			// The five buttons sit at x 437, 477, 517, 557, 597; each is 30 wide, leaving 10 px
			// between them.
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
	 * The field is assigned and sized before the table getter runs, which that getter needs
	 * because it reads this pane's width.
	 */
	public JScrollPane getJScrollPane_localInv() {
		if (jScrollPane_localInv == null) {
			jScrollPane_localInv = new JScrollPane();
			jScrollPane_localInv.setBounds(new Rectangle(14, 36, 610, 335));
			jScrollPane_localInv.setViewportView(getJTable_localInv());
			jScrollPane_localInv.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_localInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_localInv;
	}

	public JTable_Tip getJTable_localInv() {
		if (jTable_localInv == null) {
			// Reads jScrollPane_localInv's width, so this must not be called before
			// getJScrollPane_localInv has assigned and bounded the pane, or it throws a
			// NullPointerException.
			jTable_localInv = new JTable_Tip(60, jScrollPane_localInv.getWidth());
			jTable_localInv.setFont(fmeFrame.letra);
			jTable_localInv.setRowHeight(18);
			// With auto-resize off, columns keep their widths and the table can grow wider than
			// the 610 px viewport, scrolling sideways instead of squeezing.
			jTable_localInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Swing then allows at most one selected row at a time.
			jTable_localInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_localInv;
	}

	// Button Actions
	void jButton_localInvCopy_mouseClicked(MouseEvent e) {
		CBData.qinv.on_copy_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localInvUp_mouseClicked(MouseEvent e) {
		CBData.qinv.on_up_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localInvAdd_mouseClicked(MouseEvent e) {
		CBData.qinv.on_add_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localInvDel_mouseClicked(MouseEvent e) {
		CBData.qinv.on_del_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localInvIns_mouseClicked(MouseEvent e) {
		CBData.qinv.on_ins_row();
		CBData.qinv.calcTotalInv();
	}

	/**
	 * Pastes clipboard content into the shared data and then recomputes the total, the same way
	 * the row buttons do.
	 */
	void jButton_copyexcel_mouseClicked(MouseEvent e) {
		CBData.qinv.paste_clipboard();
		CBData.qinv.calcTotalInv();
	}

	/**
	 * Handlers for the buttons on the classification panel; they make exactly the same calls as
	 * the jButton_localInv* handlers above.
	 */
	void jButton_localCopy_mouseClicked(MouseEvent e) {
		CBData.qinv.on_copy_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localUp_mouseClicked(MouseEvent e) {
		CBData.qinv.on_up_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localAdd_mouseClicked(MouseEvent e) {
		CBData.qinv.on_add_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localDel_mouseClicked(MouseEvent e) {
		CBData.qinv.on_del_row();
		CBData.qinv.calcTotalInv();
	}

	void jButton_localIns_mouseClicked(MouseEvent e) {
		CBData.qinv.on_ins_row();
		CBData.qinv.calcTotalInv();
	}

	/**
	 * Clears both data objects that validar_pg checks, the table data and the description text
	 * data.
	 */
	public void clear_page() {
		CBData.qinv.clear();
		CBData.DescInd.clear();
	}

	/**
	 * Must run before print, because print only forwards to the handler created here.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		// A new handler is built for each print request and started before any of its settings are
		// changed.
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.setOrientation(PageFormat.LANDSCAPE);

		// Extra width of the table beyond its viewport; e.g. a 900 px table in the 610 px pane
		// gives 290.
		print_handler.dx_expand = jTable_predios.getWidth() - jScrollPane_preds.getWidth();
		// With a 640 px panel after positionPanels, the example gives w = 640 + 290 = 930.
		int w = jPanel_preds.getWidth() + print_handler.dx_expand;

		// Scales to 5% more than the content; for w = 930 that is 976.5, truncated by the int cast
		// to 976.
		print_handler.scaleToWidth((int) (1.05 * w));

		print_handler.margem_x = 20;
		print_handler.margem_y = 50;

		// Header and page footer are both derived from the current page caption read at the start
		// of the method.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formul\u00e1rio PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer also shows the value stored under "nome" in CBData.Promotor at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Collects the results of both data objects into one group headed by the "Qinv" page caption;
	 * null is passed to each validator.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Qinv"));
		grp.add_grp(CBData.qinv.validar(null));
		grp.add_grp(CBData.DescInd.validar2(null));

		return grp;
	}

	/**
	 * Relies on the handler that print_page set up; the page format and index come straight from
	 * the printing system.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Each adapter below holds the frame and forwards mouseClicked to one handler; being mouse
	 * listeners, they do not react when a button is activated from the keyboard.
	 */
	class Frame_localInv_jButton_localInvCopy_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localInvCopy_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvCopy_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localInvUp_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localInvUp_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvUp_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localInvAdd_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localInvAdd_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvAdd_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localInvDel_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localInvDel_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvDel_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localInvIns_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localInvIns_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvIns_mouseClicked(e);
		}
	}

	/**
	 * Wires the paste button of the classification panel to jButton_copyexcel_mouseClicked.
	 */
	class Frame_localInv_jButton_copyexcel_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_copyexcel_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_copyexcel_mouseClicked(e);
		}
	}

	/**
	 * The "local" adapters are the ones attached to the classification panel's buttons.
	 */
	class Frame_localInv_jButton_localCopy_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localCopy_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localCopy_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localUp_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localUp_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localUp_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localAdd_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localAdd_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localAdd_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localDel_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localDel_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localDel_mouseClicked(e);
		}
	}

	class Frame_localInv_jButton_localIns_mouseAdapter extends MouseAdapter {
		Frame_Qinv adaptee;

		Frame_localInv_jButton_localIns_mouseAdapter(Frame_Qinv adaptee) {
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localIns_mouseClicked(e);
		}
	}

	/**
	 * This method initializes jPanel_preds
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_preds() {
		// Builds the classification panel: title, five row buttons, the paste button and the
		// table's scroll pane, all at fixed positions.
		if (jPanel_preds == null) {
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(12, 10, 380, 18));
			jLabel_SubTitle1.setText("Classifica\u00e7\u00e3o dos Investimentos");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);

			jPanel_preds = new JPanel();
			jPanel_preds.setName("preds_Quadro");
			jPanel_preds.setLayout(null);
			// The position set here is replaced by positionPanels; the height 382 is kept and
			// drives the layout of the text panel below it.
			jPanel_preds.setBounds(new Rectangle(15, 443, 636, 382));
			jPanel_preds.setBorder(BorderFactory.createEtchedBorder());
			jPanel_preds.add(jLabel_SubTitle1, null);
			jPanel_preds.add(getJButton_localInvCopy1(), null);
			jPanel_preds.add(getJButton_localInvUp1(), null);
			jPanel_preds.add(getJButton_localInvAdd1(), null);
			jPanel_preds.add(getJButton_localInvIns1(), null);
			jPanel_preds.add(getJButton_localInvDel1(), null);
			// The scroll pane is created here, which also creates the table inside it in the order
			// getJTable_predios needs.
			jPanel_preds.add(getJScrollPane_preds(), null);
			jPanel_preds.add(getJButton_pastfromexcel(), null);
		}
		return jPanel_preds;
	}

	/**
	 * This method initializes jButton_localInvCopy1
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_localInvCopy1() {
		if (jButton_localInvCopy1 == null) {
			jButton_localInvCopy1 = new JButton(fmeFrame.copiarLinha);
			// The x positions and size match the row buttons of the other panel, so both button
			// rows line up.
			jButton_localInvCopy1.setBounds(new Rectangle(437, 11, 30, 22));
			jButton_localInvCopy1.setToolTipText("Copiar Linha");
			jButton_localInvCopy1.addMouseListener(new Frame_localInv_jButton_localCopy_mouseAdapter(this));
			jButton_localInvCopy1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_localInvCopy1;
	}

	/**
	 * This method initializes jButton_localInvUp1
	 *
	 * @return javax.swing.JButton
	 */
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

	/**
	 * This method initializes jButton_localInvAdd1
	 *
	 * @return javax.swing.JButton
	 */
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

	/**
	 * This method initializes jButton_localInvIns1
	 *
	 * @return javax.swing.JButton
	 */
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

	/**
	 * This method initializes jButton_localInvDel1
	 *
	 * @return javax.swing.JButton
	 */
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

	/**
	 * This method initializes jScrollPane_preds
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_preds() {
		if (jScrollPane_preds == null) {
			jScrollPane_preds = new JScrollPane();
			// Bounds are set before the table getter runs, because that getter reads this pane's
			// width.
			jScrollPane_preds.setBounds(new Rectangle(14, 36, 610, 335));
			jScrollPane_preds.setBorder(BorderFactory.createEtchedBorder());
			// The vertical bar is always shown, so the viewport width stays fixed whether or not
			// the rows overflow.
			jScrollPane_preds.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_preds.setViewportView(getJTable_predios());
		}
		return jScrollPane_preds;
	}

	/**
	 * This method initializes jTable_predios
	 *
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_predios() {
		if (jTable_predios == null) {
			// Reads jScrollPane_preds's width, so it must not be called before
			// getJScrollPane_preds has assigned the pane; print_page later compares the two
			// widths.
			jTable_predios = new JTable_Tip(60, jScrollPane_preds.getWidth());
			jTable_predios.setFont(fmeFrame.letra);
			jTable_predios.setRowHeight(18);
			jTable_predios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_predios.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_predios;
	}

	/**
	 * This method initializes jButton_pastfromexcel
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_pastfromexcel() {
		if (jButton_pastfromexcel == null) {
			jButton_pastfromexcel = new JButton(fmeFrame.copyPastExcel);
			// At x 395 the 30 px paste button ends at 425, 12 px left of the copy button at 437.
			jButton_pastfromexcel.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_pastfromexcel.setToolTipText("Colar do Excel");
			jButton_pastfromexcel.addMouseListener(new Frame_localInv_jButton_copyexcel_mouseAdapter(this));
			jButton_pastfromexcel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_pastfromexcel;
	}

	/**
	 * This method initializes jPanel_locarea
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_locarea() {
		// Builds a panel with a title, an "ITI" label and the selection combo box; it uses the
		// same component name as the classification panel.
		if (jPanel_locarea == null) {
			jLabel_SubTitle111 = new JLabel();
			jLabel_SubTitle111.setBounds(new Rectangle(12, 10, 329, 17));
			jLabel_SubTitle111.setText("Localiza\u00e7\u00e3o da  \u00c1rea de Interven\u00e7\u00e3o");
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

	/**
	 * This method initializes jComboBox_locarea
	 *
	 * @return fme.SteppedComboBox
	 */
	public SteppedComboBox getJComboBox_locarea() {
		if (jComboBox_locarea == null) {
			jComboBox_locarea = new SteppedComboBox();
			jComboBox_locarea.setBounds(new Rectangle(55, 40, 544, 18));
			jComboBox_locarea.setFont(fmeFrame.letra);
			jComboBox_locarea.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_locarea.setBackground(Color.WHITE);
			// Every selection change re-runs online validation of the "locarea" field in
			// CBData.operacao.
			jComboBox_locarea.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Any exception from the lookup or the validation is caught and discarded, so
					// it never reaches the Swing event thread.
					try {
						CBData.operacao.getByName("locarea").vldOnline();
					} catch (Exception ef) {
					}
				}
			});
		}
		return jComboBox_locarea;
	}

	/**
	 * This method initializes jPanel_Inv
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Inv() {
		// Two columns: the total on the left at y 40, and the start and end dates on the right at
		// y 40 and 68, 28 px apart.
		if (jPanel_Inv == null) {
			jLabel_endInv = new JLabel();
			jLabel_endInv.setBounds(new Rectangle(300, 68, 175, 18));
			jLabel_endInv.setText("Data de Conclus\u00e3o do Investimento");
			jLabel_endInv.setFont(fmeFrame.letra);
			jLabel_initInv = new JLabel();
			jLabel_initInv.setBounds(new Rectangle(300, 40, 175, 18));
			jLabel_initInv.setText("Data de In\u00edcio do Investimento");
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

	/**
	 * This method initializes jTextField_invTotal
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_invTotal() {
		if (jTextField_invTotal == null) {
			jTextField_invTotal = new JTextField();
			jTextField_invTotal.setBounds(new Rectangle(167, 40, 108, 18));
			// Not editable, so the total can only change through code, never by typing.
			jTextField_invTotal.setEditable(false);
			jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_invTotal;
	}

	/**
	 * This method initializes jTextField_initInv
	 *
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_initInv() {
		if (jTextField_initInv == null) {
			// Built with no formatter here, so it accepts any text unless one is installed
			// elsewhere.
			jTextField_initInv = new JFormattedTextField();
			jTextField_initInv.setBounds(new Rectangle(485, 40, 108, 18));
			jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_initInv;
	}

	/**
	 * This method initializes jTextField_endInv
	 *
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_endInv() {
		if (jTextField_endInv == null) {
			jTextField_endInv = new JFormattedTextField();
			jTextField_endInv.setBounds(new Rectangle(485, 68, 108, 18));
			jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_endInv;
	}

	/**
	 * This method initializes jPanel_Txt
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Txt() {
		// Builds the panel holding the heading and the wrapping text area for the expense
		// description.
		if (jPanel_Txt == null) {
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Design.setFont(fmeFrame.letra_titulo);
			jLabel_Design.setText("Fundamenta\u00e7\u00e3o das despesas (descri\u00e7\u00e3o dos investimentos a realizar)");
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			// Only the height 401 survives positionPanels; the scroll pane inside ends at 36 + 348
			// = 384, inside that height.
			jPanel_Txt.setBounds(new Rectangle(12, 16, 631, 401));
			jPanel_Txt.setName("evolucao_texto");
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Design, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	/**
	 * This method initializes jScrollPane_Txt
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 36, 610, 348));
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
			// The parent panel has a null layout and this pane has explicit bounds, so this
			// preferred size does not change where or how large it is drawn.
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Txt;
	}

	/**
	 * This method initializes jTextArea_Txt
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			// With word wrapping, lines break at word boundaries within the viewport width, so
			// only the vertical scroll bar is ever needed.
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}
}
