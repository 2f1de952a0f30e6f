/*
 * Builds the promoter identification page of a form as a fixed-layout Swing frame. Its panels
 * cover the application year, consent to data transfer, the promoter's identity and address, the
 * VAT regime and a table of economic activities (CAE). Widgets are created lazily by getter
 * methods and assembled in getJContentPane. positionPanels then restacks five of the panels
 * vertically, and getPreferredSize reports the height they reach. Clicks and selections on several
 * widgets call vldOnline and on_update on named entries of CBData.Promotor. The VAT boxes also
 * clear CBData.PromCae, remove VAT from CBData.qinv and switch the CAE table on or off. clear_page
 * and validar_pg work on the CBData groups DadosGerais, Promotor, RegimeIva and PromCae, and
 * print_page sets up the CHPrint handler that print delegates to.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The fields jLabel_PAG, titulo and print_handler are not declared here, so they come from the
 * superclass chain; the page methods print_page, clear_page and validar_pg are public entry points
 * called from outside.
 */
public class Frame_IdPromotor extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JPanel jPanel_Aut = null;
	private JLabel jLabel_Aut = null;
	private JCheckBox jCheckBox_AutSim = null;
	public JCheckBox jCheckBox_AutClear = new JCheckBox(); // para desmarcar, pois não deixa no caso do ButtonGroup
	private ButtonGroup jButtonGroup_Aut = null;
	
	/**
	 * Translucent overlay built by getWarningGlass. enableUserInput either shrinks it to zero size
	 * or stretches it over the CAE table, and while it covers the table it intercepts mouse clicks
	 * aimed at it.
	 */
	private JLabel glass = null;
	
	private JLabel jLabel_notaCAE=null;
	private JLabel jLabel_CAE =null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Empresa = null;
	private JLabel jLabel_Colectiva = null;
	private JLabel jLabel_Singular = null;
	public JCheckBox jCheckBox_Colectiva = null;
	public JCheckBox jCheckBox_Singular = null;
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox(); // para desmarcar, pois não deixa no caso do ButtonGroup <pessoa_sc>
	public JCheckBox jCheckBox_PessoaClear3 = new JCheckBox(); // para desmarcar, pois não deixa no caso do ButtonGroup <pessoa_sgcol>
	private ButtonGroup jButtonGroup_Pessoa = null;
	private ButtonGroup jButtonGroup_Pessoa3 = null;
	private ButtonGroup jButtonGroup_zif = null;
	private JLabel jLabel_NIF = null;
	private JLabel jLabel_NIFAP = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_NIFAP = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;	
	private JTextField jTextField_Regiao=null;
	private JTextField jTextField_RegiaoD=null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private SteppedComboBox jComboBox_Beneficiario = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	public JCheckBox jCheckBox_DifereClear = new JCheckBox();
	public JCheckBox jCheckBox_ivaClear = new JCheckBox();
	
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	private JPanel jPanel_Consultora = null;
	
	private JLabel jLabel_Consultora = null;
	private JLabel jLabel_ConsultSN = null;
	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	public JCheckBox jCheckBox_ConsultClear = new JCheckBox(); // para desmarcar, pois não deixa no caso do ButtonGroup
	public JCheckBox jCheckBox_Consult_Clear2 = new JCheckBox();
		
	public JCheckBox jCheckBox_zifClear = new JCheckBox();
	public JCheckBox jCheckBox_PessoaClear2 = new JCheckBox();
	private ButtonGroup jButtonGroup_Consult = null;
	
	private JPanel jPanel_Consult = null;
	private JLabel jLabel_ConsNIF = null;
	private JTextField jTextField_ConsNIF = null;
	private JLabel jLabel_ConsNome = null;
	private JTextField jTextField_ConsNome = null;
	private JLabel jLabel_ConsMorada = null;
	private JTextField jTextField_ConsMorada = null;
	private JLabel jLabel_ConsCodPostal = null;
	private JTextField jTextField_ConsCodPostal = null;
	private JTextField jTextField_ConsLocPostal = null;
	private JLabel jLabel_ConsContacto = null;
	private JTextField jTextField_ConsContacto = null;
	private JLabel jLabel_ConsTelefone = null;
	private JTextField jTextField_ConsTelefone = null;
	private JLabel jLabel_ConsEmail = null;
	private JTextField jTextField_ConsEmail = null;
	private JLabel jLabel_QualTecnico = null;
	private JLabel jLabel_NomeTecnico = null;
	private JTextField jTextField_NomeTecnico = null;
	private JLabel jLabel_HabTecnico = null;
	private JTextField jTextField_HabTecnico = null;
	private JLabel jLabel_NutsIII = null;
	private JLabel jLabel_Regiao = null;
	private JPanel jPanel_EmpCaixa = null;
	private JPanel jPanel_EnquadramentoIva = null;
	private JLabel jLabel_EnquadramentoIva = null;
	private JLabel jLabel_Iva1 = null;
	private JLabel jLabel_Iva2 = null;
	private JCheckBox jCheckBox_RN = null;
	private JCheckBox jCheckBox_AR = null;
	private JCheckBox jCheckBox_PR = null;
	private JCheckBox jCheckBox_art9 = null;
	private JCheckBox jCheckBox_art2 = null;
	private JCheckBox jCheckBox_art53 = null;
	public JCheckBox jCheckBox_IvaClear = new JCheckBox(); // para desmarcar, pois não deixa no caso do ButtonGroup
	private ButtonGroup jButtonGroup_Iva = null;
	private JLabel jLabel_taxa = null;
	private JTextField jTextField_Taxa = null;
	private JLabel jLabel_Beneficiario = null;
	/**
	 * Written only through set_individual, which also calls refresh.
	 */
	public boolean individual = false;
	/**
	 * Starts true and keeps that value until set_params runs. set_params sets it true when the
	 * "mostra_cae" parameter is missing or equals "S", and false for any other string, such as
	 * "N".
	 */
	public boolean mostra_cae = true;
	/**
	 * Starts false, but set_params sets it true when "mostra_pessoa" is missing or equals "S".
	 * set_params then copies the value straight into the visibility of the Entidade box
	 * (jPanel_EmpCaixa).
	 */
	public boolean mostra_pessoa = false;
	/**
	 * Null until set_params runs; after that it holds the "ambito" parameter, or an empty string
	 * when the parameter is missing.
	 */
	public String ambito = null;
	
	private int my_height = 1058;
	private ButtonGroup jButtonGroup_Pessoa2 = null;
	/**
	 * Built by positionPanels in top-to-bottom order. getPreferredSize reads the last element as
	 * the bottom panel, so new panels must be appended in screen order.
	 */
	private Vector <JPanel> panels = null;
	/**
	 * Layout constants for positionPanels. Stacking starts at y 50, which leaves 10 px below the
	 * title label (y 10, height 30). The left margin is 15 px and the vertical gap between panels
	 * is 10 px.
	 */
	private int top = 50, left = 15, gap = 10;
	/**
	 * Common width of the stacked panels; it matches the 640 px width of the title label, so their
	 * edges line up.
	 */
	private int width = 640;
	private JLabel jLabel_Iva11 = null;
	private JCheckBox jCheckBox_np = null;
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_titulo = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	private Component component = null;
	private JTextField jTextField_investimento = null;
	private JPanel jPanel_EmpCaixaPessoa = null;
	private JLabel jLabel_Pessoa = null;
	private JLabel jLabel_Pessoa2 = null;
	private JLabel jLabel_Singular1 = null;
	public JCheckBox jCheckBox_Singular1 = null;
	public JCheckBox jCheckBox_Colectiva1 = null;
	private JLabel jLabel_Estado_civil = null;
	public SteppedComboBox jComboBox_Estado_civil = null;
	
	/**
	 * initialize must run first because it adds every panel to the content pane. positionPanels
	 * then only moves and resizes those same lazily created instances, replacing the provisional
	 * bounds each getter set.
	 */
	public Frame_IdPromotor(){
		super();
		initialize();
		positionPanels();
	}
	
	/**
	 * Width is the panel width plus both margins: 15 + 640 + 15 = 670. Height is the bottom of the
	 * last stacked panel plus one gap. With the bounds set by positionPanels, the CAE panel sits
	 * at y 571 with height 160, giving 571 + 160 + 10 = 741.
	 */
	public Dimension getPreferredSize(){
		if (panels!=null){
			return new Dimension(left + width + left, 
					panels.elementAt(panels.size() - 1).getY() + 
					panels.elementAt(panels.size() - 1).getHeight()+gap);};
		// Fallback used only while panels is still null, that is before positionPanels has run.
		return new Dimension(655+15, 100);
	}
	
	/**
	 * Lays out the panels by overwriting their bounds. The first two share one 95 px row, and
	 * every later panel goes below its predecessor at full width, keeping whatever height its
	 * getter gave it.
	 */
	public void positionPanels(){
		panels = new Vector<JPanel>();
		panels.add(getJPanel_AnoCand());
		panels.add(getJPanel_Aut());
		panels.add(getJPanel_Promotor());
		panels.add(getJPanel_EnquadramentoIva());
		panels.add(getJPanel_CAE());
		
		// Year panel at (15, 50), 90x95; this replaces the provisional (15, 43, 90, 87) set in
		// getJPanel_AnoCand.
		panels.elementAt(0).setBounds(new Rectangle(left,top,90,95));
		// Consent panel sits to the right of the year panel. x = 15 + 90 + 10 = 115 and width =
		// 640 - 90 - 10 = 540, so its right edge lines up with the stacked panels below (15 + 640
		// = 655).
		panels.elementAt(1).setBounds(new Rectangle(left + getJPanel_AnoCand().getWidth()+gap,
				top, width - getJPanel_AnoCand().getWidth()-gap, 95));
		
		// os restantes painéis ficam empilhados verticalmente
		for (int i = 2; i < panels.size(); i++) {
			// Each y is derived from the previous panel's bottom plus the gap. Promotor: 50 + 95 +
			// 10 = 155 (height 291). VAT: 155 + 291 + 10 = 456 (height 105). CAE: 456 + 105 + 10 =
			// 571 (height 160). Because it uses panel 1's bottom, the loop must start at index 2.
			panels.elementAt(i).setBounds(new Rectangle(left,
					panels.elementAt(i-1).getY() + 
					panels.elementAt(i-1).getHeight()+gap,
					width,
					panels.elementAt(i).getHeight()));
		}
	}
	
	@Override
	public void set_params(HashMap params){
		super.set_params(params);
		ambito = (params.get("ambito")==null ? "" : (String)params.get("ambito"));
		// The test is an exact, case-sensitive match. A missing key or "S" gives true, while "s",
		// "N" or "" give false.
		mostra_cae = (params.get("mostra_cae")==null || ((String)params.get("mostra_cae")).equals("S") ? true:false);
		mostra_pessoa = (params.get("mostra_pessoa")==null || ((String)params.get("mostra_pessoa")).equals("S") ? true:false);
		// jPanel_EmpCaixa was already created during construction through getJPanel_Promotor, so
		// this call acts on the box that is on screen.
		jPanel_EmpCaixa.setVisible(mostra_pessoa);
		refresh();
	}
	
	public void set_individual(boolean val){
		individual = val;
		refresh();
	}
	
	/**
	 * Triggers a new layout pass only; it asks for no explicit repaint.
	 */
	private void refresh(){
		revalidate();
	}
	
	/**
	 * Sizes and configures the frame and installs the content pane, then copies the page title
	 * into titulo.
	 */
	private void initialize() {
		// Initial frame size of 670x1058. positionPanels later determines the actual content
		// height that getPreferredSize reports.
		this.setSize(new Dimension(15+655, 1058));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout means every position on this page comes from explicit setBounds calls;
		// nothing is resized automatically.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		// jLabel_PAG only exists once getJContentPane has run in the setContentPane call above, so
		// this line must stay after it.
		titulo = jLabel_PAG.getText();
	}

	
	/**
	 * Creates the page title and adds the panels and the overlay to one absolutely positioned
	 * pane. It does this once; later calls return the same pane.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null)
		{
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			// Non-breaking spaces give the title its leading indent and join its words.
			jLabel_PAG.setText("\u00a0\u00a0\u00a0CARACTERIZAÇÃO\u00a0DO\u00a0PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// The pane is sized larger than the stacked content; getPreferredSize, not this size,
			// reports the extent used by the page.
			jContentPane.setSize(new Dimension(655, 1500));
			jContentPane.add(getJPanel_AnoCand(), null);
			jContentPane.add(getJPanel_Aut(), null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Promotor(), null);
			// Swing paints the children with the lowest index on top. The overlay is added before
			// the VAT and CAE panels, so it sits above the CAE table; moving this add after
			// getJPanel_CAE would hide the overlay behind the table.
			jContentPane.add(getWarningGlass());
			// Must follow getWarningGlass, because enableUserInput uses the glass field that call
			// creates. Passing true gives the overlay zero size, so the CAE table starts out
			// usable.
			enableUserInput(true);
			jContentPane.add(getJPanel_EnquadramentoIva(), null);
			jContentPane.add(getJPanel_CAE());
		}
		return jContentPane;
	}
	

	/**
	 * Builds the application-year box: a centred two-line caption above a small text field.
	 */
	private JPanel getJPanel_AnoCand() {
		if (jPanel_AnoCand == null) {
			jLabel_AnoCand = new JLabel();
			// HTML is used to split the caption over two centred lines within the 69 px label.
			jLabel_AnoCand.setText("<html><div align='center'>Ano de<br>Candidatura</div></html>");
			jLabel_AnoCand.setBounds(new Rectangle(11, 10, 69, 32));
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_AnoCand.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout(null);
			// Provisional bounds; positionPanels replaces them with (15, 50, 90, 95).
			jPanel_AnoCand.setBounds(new Rectangle(15, 43, 90, 87));
			jPanel_AnoCand.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AnoCand.add(jLabel_AnoCand, null);
			jPanel_AnoCand.add(getjTextField_AnoCand(), null);
			
		}
		return jPanel_AnoCand;
	}

	public JTextField getjTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(28, 50, 35, 18));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_AnoCand;
	}

	
	
	/**
	 * Builds the consent box with two stacked texts and the Autorizo checkbox.
	 */
	private JPanel getJPanel_Aut() {
		if (jPanel_Aut == null) {
			jLabel_Aut = new JLabel();
			// Wrapping the text in html lets the label break it over lines inside its 521 px
			// width, which a plain-text label would not do.
			jLabel_Aut.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente à " +
					"identificação e análise do presente pedido de apoio para efeitos de eventual concessão de financiamento. O " +
					"promotor tem, nos termos legais, o direito de informação, acesso e oposição ao tratamento " +
					"dos dados  recolhidos.</html>");
			jLabel_Aut.setBounds(new Rectangle(4,44, 521, 37));
			jLabel_Aut.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut.setFont(fmeFrame.letra_pequena);			
			
			JLabel jLabel_Aut2 = new JLabel();
			jLabel_Aut2.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes desta candidatura para efeitos de " +
					"outorga do  contrato de financiamento respetivo.</html>");
			// The bold declaration sits at the top (y 5) and the smaller notice below it (y 44),
			// although the notice is added first.
			jLabel_Aut2.setBounds(new Rectangle(4,5, 521, 38));
			jLabel_Aut2.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut2.setFont(fmeFrame.letra_bold);

			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			// Provisional bounds; positionPanels sets x 115 and width 540.
			jPanel_Aut.setBounds(new Rectangle(115, 42, 540, 84));
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(jLabel_Aut, null);
			jPanel_Aut.add(getJCheckBox_AutSim(), null);
			jPanel_Aut.add(jLabel_Aut2,null);
		}
		return jPanel_Aut;
	}

	public JCheckBox getJCheckBox_AutSim() {
		if (jCheckBox_AutSim == null) {
			jCheckBox_AutSim = new JCheckBox();
			jCheckBox_AutSim.setBounds(new Rectangle(404, 23, 82, 21));
			jCheckBox_AutSim.setText("Autorizo");
			jCheckBox_AutSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_AutSim;
	}

	/**
	 * Joins Autorizo with the hidden jCheckBox_AutClear. Selecting the hidden box from code is
	 * then a way to untick Autorizo, which a user cannot do by clicking once the box is in a
	 * group.
	 */
	private ButtonGroup getJButtonGroup_Aut()
	{
		if (jButtonGroup_Aut == null) 
		{
			jButtonGroup_Aut = new ButtonGroup();
			jButtonGroup_Aut.add(jCheckBox_AutSim);
			jButtonGroup_Aut.add(jCheckBox_AutClear);
		}
		return jButtonGroup_Aut;
	}
	
	/**
	 * Builds the promoter block inside a 640x291 panel. Labels sit in a left column at x 16 and a
	 * right column ending near x 408. Fields start at x 99 or 156 on the left and x 413 on the
	 * right, in rows about 25 px apart from the promoter type (y 40) down to fax and URL (y 265).
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabel_Estado_civil = new JLabel();
			jLabel_Estado_civil.setBounds(new Rectangle(348, 88, 60, 18));
			jLabel_Estado_civil.setText("Estado Civíl");
			jLabel_Estado_civil.setFont(fmeFrame.letra);
			jLabel_Beneficiario = new JLabel();
			jLabel_Beneficiario.setBounds(new Rectangle(16, 40, 120, 18));
			jLabel_Beneficiario.setText("Tipo de Promotor");
			jLabel_Beneficiario.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(16, 215, 84, 18));
			jLabel_Regiao.setText("Região");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(new Rectangle(355, 265, 53, 18));
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(new Rectangle(347, 240, 61, 18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(16, 265, 84, 18));
			jLabel_Telefax.setText("Fax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_Telefax.setHorizontalAlignment(SwingConstants.LEADING);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(16, 240, 85, 18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(16, 190, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(325, 190, 83, 18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(325, 215, 83, 18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(325, 165, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(16, 165, 83, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(16, 140, 138, 18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(16, 115, 138, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(16, 65, 136, 18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(16, 90, 137, 18));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_Empresa = new JLabel();
			jLabel_Empresa.setText("Entidade");
			jLabel_Empresa.setBounds(new Rectangle(5, 6, 62, 16));
			jLabel_Empresa.setFont(fmeFrame.letra);
			jLabel_Colectiva = new JLabel();
			jLabel_Colectiva.setText("Publica");
			jLabel_Colectiva.setBounds(new Rectangle(97, 5, 55, 17));
			jLabel_Colectiva.setFont(fmeFrame.letra);
			jLabel_Singular = new JLabel();
			jLabel_Singular.setText("Privada");
			jLabel_Singular.setBounds(new Rectangle(97, 25, 55, 17));
			jLabel_Singular.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do Promotor");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 173, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// Provisional bounds; positionPanels moves this panel to y 155.
			jPanel_Promotor.setBounds(new Rectangle(15, 140, 640, 291));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.setName("Promotor_JPanel");
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_NIFAP, null);
			jPanel_Promotor.add(getJTextField_NIFAP(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Regiao, null);
			// Creates the Regiao field for callers of its getter. In this row only the RegiaoD
			// field is placed on the panel.
			getJTextField_Regiao();
			jPanel_Promotor.add(getJTextField_RegiaoD(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			// Same as for Regiao: the field is created, but only the NutsIIID field is placed on
			// the panel.
			getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(getJComboBox_Beneficiario(), null);
			// The Entidade box holds the Publica and Privada checkboxes, and its builder also
			// forms their button group. set_params later shows or hides this box.
			jPanel_Promotor.add(getJPanel_EmpCaixa(), null);
			jPanel_Promotor.add(jLabel_Beneficiario, null);
			// The Pessoa box sits at x 320, just left of the Entidade box at x 468, on the same
			// row.
			jPanel_Promotor.add(getJPanel_EmpCaixaPessoa(), null);
			jPanel_Promotor.add(jLabel_Estado_civil, null);
			jPanel_Promotor.add(getJComboBox_Estado_civil(), null);
		}
		return jPanel_Promotor;
	}
	
	/**
	 * Checkbox beside the "Publica" label; a click validates and then propagates the "pessoa_sc"
	 * entry.
	 */
	public JCheckBox getJCheckBox_Colectiva() {
		if (jCheckBox_Colectiva == null) {
			jCheckBox_Colectiva = new JCheckBox();
			jCheckBox_Colectiva.setFont(fmeFrame.letra);
			jCheckBox_Colectiva.setBounds(new Rectangle(72, 3, 22, 21));
			jCheckBox_Colectiva.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						// Validation runs before on_update, so dependent updates see the checked
						// value. An exception from either call is discarded without feedback, and
						// on_update is skipped when vldOnline throws.
						CBData.Promotor.getByName("pessoa_sc").vldOnline();
						CBData.Promotor.on_update("pessoa_sc");
					}
					catch(Exception e1)
					{ 
					}
				}
			});
			jCheckBox_Colectiva.setEnabled(true);
		}
		return jCheckBox_Colectiva;
	}
	
	/**
	 * Checkbox beside the "Privada" label. It drives the same "pessoa_sc" entry as Colectiva, so
	 * the stored value tells the two boxes apart.
	 */
	public JCheckBox getJCheckBox_Singular() {
		if (jCheckBox_Singular == null) {
			jCheckBox_Singular = new JCheckBox();
			jCheckBox_Singular.setFont(fmeFrame.letra);
			jCheckBox_Singular.setEnabled(true);
			jCheckBox_Singular.setBounds(new Rectangle(72, 23, 22, 21));
			jCheckBox_Singular.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						CBData.Promotor.getByName("pessoa_sc").vldOnline();
						CBData.Promotor.on_update("pessoa_sc");
					}
					catch(Exception e1)
					{ 
					}
				}
			});
		}
		return jCheckBox_Singular;
	}
	
	/**
	 * Makes Colectiva, Singular and the hidden PessoaClear mutually exclusive. Selecting
	 * PessoaClear from code unticks both visible boxes. The checkbox fields must already exist
	 * when this runs, which getJPanel_EmpCaixa ensures by calling the getters first.
	 */
	private ButtonGroup getJButtonGroup_Pessoa()
	{
		if (jButtonGroup_Pessoa == null) 
		{
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(jCheckBox_Colectiva);
			jButtonGroup_Pessoa.add(jCheckBox_Singular);
			jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}
	
	/**
	 * Builds the exclusive group for the Pessoa box: Colectiva1, Singular1 and the hidden
	 * PessoaClear3. getJPanel_EmpCaixaPessoa calls it only after creating both visible boxes, so
	 * the group receives real buttons.
	 */
	private ButtonGroup getJButtonGroup_Pessoa2()
	{
		if (jButtonGroup_Pessoa2 == null) 
		{
			jButtonGroup_Pessoa2 = new ButtonGroup();
			jButtonGroup_Pessoa2.add(jCheckBox_Colectiva1);
			jButtonGroup_Pessoa2.add(jCheckBox_Singular1);
			jButtonGroup_Pessoa2.add(jCheckBox_PessoaClear3);
		}
		return jButtonGroup_Pessoa;
	}
	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(156, 65, 95, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}
	
	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			jTextField_NIFAP.setBounds(new Rectangle(156, 90, 95, 18));
			jTextField_NIFAP.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}
	
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(156, 115, 466, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}
	
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(156, 140, 442, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}
	
	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(99, 165, 210, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}
	
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(new Rectangle(413, 165, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}
	
	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(478, 165, 145, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}
	
	/**
	 * District selector. JComboBox fires an action event on every selection change, including one
	 * set from code, so "distrito" is validated then too; an exception is discarded.
	 */
	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(413, 190, 210, 18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			jComboBox_Distrito.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						// Only vldOnline is called here; unlike the type and person selectors, no
						// on_update follows for this entry.
						CBData.Promotor.getByName("distrito").vldOnline();
					}
					catch(Exception e1)
					{ 
					}
				}
			});
		}
		return jComboBox_Distrito;
	}
	
	
	
	/**
	 * Municipality selector, left column at y 190. Like the district one, each selection change
	 * validates the "concelho" entry and discards any exception.
	 */
	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setBounds(new Rectangle(99, 190, 210, 18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						CBData.Promotor.getByName("concelho").vldOnline();
					}
					catch(Exception e1)
					{ 
					}
				}
				
			});
			
		}
		return jComboBox_Concelho;
	}
	

	/**
	 * Read-only display field that cannot take focus. The black foreground keeps its text looking
	 * like normal data instead of greyed out.
	 */
	public JTextField getJTextField_Regiao() {
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Regiao.setBounds(new Rectangle(100, 234, 210, 18));
			jTextField_Regiao.setFont(fmeFrame.letra);
			jTextField_Regiao.setEditable(false);
			jTextField_Regiao.setFocusable(false);
			jTextField_Regiao.setForeground(Color.BLACK);
		}
		return jTextField_Regiao;
	}
	/**
	 * Read-only field placed in the Região row (y 215), matching the label's height.
	 */
	public JTextField getJTextField_RegiaoD() {
		if (jTextField_RegiaoD == null) {
			jTextField_RegiaoD = new JTextField();
			jTextField_RegiaoD.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RegiaoD.setBounds(new Rectangle(99, 215, 210, 18));
			jTextField_RegiaoD.setFont(fmeFrame.letra);
			jTextField_RegiaoD.setEditable(false);
			jTextField_RegiaoD.setFocusable(false);
			jTextField_RegiaoD.setForeground(Color.BLACK);
		}
		return jTextField_RegiaoD;
	}
	/**
	 * Read-only field at y 234, below the Distrito/NUTS III rows; it is created but not added by
	 * getJPanel_Promotor.
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIII.setBounds(new Rectangle(414, 234, 210, 18));
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setEditable(false);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setForeground(Color.BLACK);
		}
		return jTextField_NutsIII;
	}

	/**
	 * Read-only field placed in the NUTS III row at y 215, to the right of the label.
	 */
	public JTextField getJTextField_NutsIIID() {
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setBounds(new Rectangle(413, 215, 210, 18));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setForeground(Color.BLACK);
		}
		return jTextField_NutsIIID;
	}
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(99, 240, 210, 18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}
	
	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(99, 265, 210, 18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}
	
	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(new Rectangle(413, 240, 210, 18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}
	
	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(413, 265, 210, 18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}
	
	/**
	 * Promoter type selector. Each selection validates the "tipoProm" entry and then calls
	 * on_update for it; any exception from either call is discarded.
	 */
	public SteppedComboBox getJComboBox_Beneficiario() {
		if (jComboBox_Beneficiario == null) {
			jComboBox_Beneficiario = new SteppedComboBox();
			jComboBox_Beneficiario.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Beneficiario.setBounds(new Rectangle(156, 41, 152, 18));
			jComboBox_Beneficiario.setFont(fmeFrame.letra);
			jComboBox_Beneficiario.setBackground(Color.WHITE);
			jComboBox_Beneficiario.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						CBData.Promotor.getByName("tipoProm").vldOnline();
						CBData.Promotor.on_update("tipoProm");
					}
					catch(Exception e1)
					{ 
					}
				}
			});
		}
		return jComboBox_Beneficiario;
	}
	
	/**
	 * Groups the title of the person responsible for the operation with the contact subpanel from
	 * getJPanel_Difere. No bounds are set here, so whoever adds it must size it.
	 */
	private JPanel getJPanel_Responsavel() 
	{
		if (jPanel_Responsavel == null) 
		{
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pela Operação");
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(getJPanel_Difere(), null);
		}
		return jPanel_Responsavel;
	}
	
	/**
	 * Four contact fields in two rows 26 px apart: name and role at x 69, phone and e-mail at x
	 * 412, inside a 624x56 area placed 35 px below the title.
	 */
	private JPanel getJPanel_Difere()
	{
		if (jPanel_Difere == null) 
		{
			
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(new Rectangle(9, 4, 56, 18));
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(new Rectangle(9, 30, 56, 18));
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(new Rectangle(352, 4, 56, 18));
			jLabel_RespMovel.setText("Telefone");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(new Rectangle(352, 30, 56, 18));
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			jPanel_Difere.setBounds(new Rectangle(9, 35, 624, 56));
			jPanel_Difere.add(jLabel_RespNome);
			jPanel_Difere.add(getJTextField_RespNome());
			jPanel_Difere.add(jLabel_RespFunc);
			jPanel_Difere.add(getJTextField_RespFunc());
			jPanel_Difere.add(jLabel_RespMovel);
			jPanel_Difere.add(getJTextField_RespMovel());
			jPanel_Difere.add(jLabel_RespEMail);
			jPanel_Difere.add(getJTextField_RespEMail());
		}
		return jPanel_Difere;
	}
	
	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new Rectangle(69, 4, 256, 18));
			jTextField_RespNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(new Rectangle(69, 30, 256, 18));
			jTextField_RespFunc.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(new Rectangle(412, 4, 200, 18));
			jTextField_RespMovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(new Rectangle(412, 30, 200, 18));
			jTextField_RespEMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}

	/**
	 * Builds the consultancy block: a yes/no question, the consultancy's identity and contact
	 * fields, then the technician's name and qualifications. The fields follow one another in rows
	 * from y 70 down to y 314.
	 */
	private JPanel getJPanel_Consultora() {
		if (jPanel_Consultora == null) 
		{
			jLabel_Consultora = new JLabel();
			jLabel_Consultora.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Consultora.setText("Entidade consultora responsável pela elaboração do pedido de apoio");
			jLabel_Consultora.setFont(fmeFrame.letra_titulo);
			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(new Rectangle(12, 36, 310, 18));
			jLabel_ConsultSN.setText("O pedido de apoio foi elaborado por uma entidade consultora?");
			jLabel_ConsultSN.setFont(fmeFrame.letra);
			
			jLabel_QualTecnico = new JLabel();
			jLabel_QualTecnico.setBounds(new Rectangle(12, 226, 612, 18));
			jLabel_QualTecnico.setText("Qualificação do responsável pela elaboração do pedido de apoio");
			jLabel_QualTecnico.setFont(fmeFrame.letra_titulo);
			jLabel_NomeTecnico = new JLabel();
			jLabel_NomeTecnico.setBounds(new Rectangle(12, 252, 612, 18));
			jLabel_NomeTecnico.setText("Nome do técnico responsável pela elaboração/acompanhamento");
			jLabel_NomeTecnico.setFont(fmeFrame.letra);
			jLabel_HabTecnico = new JLabel();
			jLabel_HabTecnico.setBounds(new Rectangle(12, 296, 612, 18));
			jLabel_HabTecnico.setText("Habilitações do responsável pela elaboração do pedido de apoio");
			jLabel_HabTecnico.setFont(fmeFrame.letra);
			
			
			jLabel_ConsEmail = new JLabel();
			jLabel_ConsEmail.setBounds(new Rectangle(325, 200, 76, 18));
			jLabel_ConsEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_ConsEmail.setText("E-mail");
			jLabel_ConsEmail.setFont(fmeFrame.letra);
			jLabel_ConsTelefone = new JLabel();
			jLabel_ConsTelefone.setBounds(new Rectangle(12, 200, 85, 18));
			jLabel_ConsTelefone.setText("Telefone(s)");
			jLabel_ConsTelefone.setFont(fmeFrame.letra);
			jLabel_ConsContacto = new JLabel();
			jLabel_ConsContacto.setBounds(new Rectangle(12, 174, 85, 18));
			jLabel_ConsContacto.setText("Contacto");
			jLabel_ConsContacto.setFont(fmeFrame.letra);
			jLabel_ConsCodPostal = new JLabel();
			jLabel_ConsCodPostal.setBounds(new Rectangle(12, 148, 83, 18));
			jLabel_ConsCodPostal.setText("Código Postal");
			jLabel_ConsCodPostal.setFont(fmeFrame.letra);
			jLabel_ConsMorada = new JLabel();
			jLabel_ConsMorada.setBounds(new Rectangle(12, 122, 163, 18));
			jLabel_ConsMorada.setText("Morada (Sede Social)");
			jLabel_ConsMorada.setFont(fmeFrame.letra);
			jLabel_ConsNome = new JLabel();
			jLabel_ConsNome.setBounds(new Rectangle(12, 96, 163, 18));
			jLabel_ConsNome.setText("Nome ou Designação Social");
			jLabel_ConsNome.setFont(fmeFrame.letra);
			jLabel_ConsNIF = new JLabel();
			jLabel_ConsNIF.setBounds(new Rectangle(12, 70, 163, 18));
			jLabel_ConsNIF.setText("Nº de Identificação Fiscal");
			jLabel_ConsNIF.setFont(fmeFrame.letra);
			jPanel_Consultora = new JPanel();
			jPanel_Consultora.setLayout(null);
			jPanel_Consultora.setBounds(new Rectangle(12, 300, 612, 200));
			jPanel_Consultora.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Consultora.add(jLabel_Consultora, null);
			jPanel_Consultora.setName("Consultora_JPanel");
			jPanel_Consultora.add(jLabel_ConsultSN, null);
			jPanel_Consultora.add(getJCheckBox_Consult_Sim(), null);
			jPanel_Consultora.add(getJCheckBox_Consult_Nao(), null);
			// Called only after both Sim and Não exist, because the group reads their fields
			// directly; the returned group is not kept here.
			getJButtonGroup_Consult();
			// The empty Consult subpanel starts hidden, so adding it leaves the fields drawn
			// directly on jPanel_Consultora visible.
			jPanel_Consultora.add(getJPanel_Consult(), null);
			jPanel_Consultora.add(jLabel_ConsNIF, null);
			jPanel_Consultora.add(getJTextField_ConsNIF(), null);
			jPanel_Consultora.add(jLabel_ConsNome, null);
			jPanel_Consultora.add(getJTextField_ConsNome(), null);
			jPanel_Consultora.add(jLabel_ConsMorada, null);
			jPanel_Consultora.add(getJTextField_ConsMorada(), null);
			jPanel_Consultora.add(jLabel_ConsCodPostal, null);
			jPanel_Consultora.add(getJTextField_ConsCodPostal(), null);
			jPanel_Consultora.add(getJTextField_ConsLocPostal(), null);
			jPanel_Consultora.add(jLabel_ConsContacto, null);
			jPanel_Consultora.add(getJTextField_ConsContacto(), null);
			jPanel_Consultora.add(jLabel_ConsTelefone, null);
			jPanel_Consultora.add(getJTextField_ConsTelefone(), null);
			jPanel_Consultora.add(jLabel_ConsEmail, null);
			jPanel_Consultora.add(getJTextField_ConsEmail(), null);
			jPanel_Consultora.add(jLabel_QualTecnico, null);
			jPanel_Consultora.add(jLabel_NomeTecnico, null);
			jPanel_Consultora.add(getJTextField_NomeTecnico(), null);
			jPanel_Consultora.add(jLabel_HabTecnico, null);
			jPanel_Consultora.add(getJTextField_HabTecnico(), null);
		}
		return jPanel_Consultora;
	}
	
	public JTextField getJTextField_NomeTecnico() {
		if (jTextField_NomeTecnico == null) {
			jTextField_NomeTecnico = new JTextField();
			jTextField_NomeTecnico.setBounds(new Rectangle(12, 270, 612, 18));
			jTextField_NomeTecnico.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NomeTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_NomeTecnico;
	}
	
	public JTextField getJTextField_HabTecnico() {
		if (jTextField_HabTecnico == null) {
			jTextField_HabTecnico = new JTextField();
			jTextField_HabTecnico.setBounds(new Rectangle(12, 314, 612, 18));
			jTextField_HabTecnico.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_HabTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_HabTecnico;
	}
	
	/**
	 * Empty subpanel, 624x267, created hidden; nothing is added to it here.
	 */
	private JPanel getJPanel_Consult() 
	{
		if (jPanel_Consult == null) 
		{
			jPanel_Consult = new JPanel();
			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(new Rectangle(8, 66, 624, 267));
			jPanel_Consult.setVisible(false);
		}
		return jPanel_Consult;
	}
	
	
	/**
	 * Ticking or unticking Sim revalidates the page through refresh; Não has no listener of its
	 * own.
	 */
	public JCheckBox getJCheckBox_Consult_Sim() {
		if (jCheckBox_Consult_Sim == null) {
			jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new Rectangle(340, 36, 60, 18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
			jCheckBox_Consult_Sim.addItemListener(new ItemListener() {
			    public void itemStateChanged(ItemEvent e) {
			    	refresh();
			    }
			 });
		}
		return jCheckBox_Consult_Sim;
	}

	public JCheckBox getJCheckBox_Consult_Nao() {
		if (jCheckBox_Consult_Nao == null) {
			jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new Rectangle(400, 36, 60, 18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}
	
	/**
	 * Makes Sim, Não and the hidden ConsultClear exclusive, so selecting ConsultClear from code
	 * clears the answer.
	 */
	private ButtonGroup getJButtonGroup_Consult() {
		if (jButtonGroup_Consult == null) {
			jButtonGroup_Consult = new ButtonGroup();
			jButtonGroup_Consult.add(jCheckBox_Consult_Sim);
			jButtonGroup_Consult.add(jCheckBox_Consult_Nao);
			jButtonGroup_Consult.add(jCheckBox_ConsultClear);
		}
		return jButtonGroup_Consult;
	}
	
	public JTextField getJTextField_ConsNIF() {
		if (jTextField_ConsNIF == null) {
			jTextField_ConsNIF = new JTextField();
			jTextField_ConsNIF.setBounds(new Rectangle(175, 70, 95, 18));
			jTextField_ConsNIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNIF.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNIF;
	}
	
	public JTextField getJTextField_ConsNome() {
		if (jTextField_ConsNome == null) {
			jTextField_ConsNome = new JTextField();
			jTextField_ConsNome.setBounds(new Rectangle(175, 96, 442, 18));
			jTextField_ConsNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNome.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNome;
	}
	
	public JTextField getJTextField_ConsMorada() {
		if (jTextField_ConsMorada == null) {
			jTextField_ConsMorada = new JTextField();
			jTextField_ConsMorada.setBounds(new Rectangle(175, 122, 442, 18));
			jTextField_ConsMorada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsMorada.setFont(fmeFrame.letra);
		}
		return jTextField_ConsMorada;
	}
	
	public JTextField getJTextField_ConsCodPostal() {
		if (jTextField_ConsCodPostal == null) {
			jTextField_ConsCodPostal = new JTextField();
			jTextField_ConsCodPostal.setBounds(new Rectangle(109, 148, 60, 18));
			jTextField_ConsCodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsCodPostal;
	}
	
	public JTextField getJTextField_ConsLocPostal() {
		if (jTextField_ConsLocPostal == null) {
			jTextField_ConsLocPostal = new JTextField();
			jTextField_ConsLocPostal.setBounds(new Rectangle(175, 148, 146, 18));
			jTextField_ConsLocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsLocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsLocPostal;
	}
	
	public JTextField getJTextField_ConsContacto() {
		if (jTextField_ConsContacto == null) {
			jTextField_ConsContacto = new JTextField();
			jTextField_ConsContacto.setBounds(new Rectangle(109, 174, 507, 18));
			jTextField_ConsContacto.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsContacto.setFont(fmeFrame.letra);
		}
		return jTextField_ConsContacto;
	}
	
	public JTextField getJTextField_ConsTelefone() {
		if (jTextField_ConsTelefone == null) {
			jTextField_ConsTelefone = new JTextField();
			jTextField_ConsTelefone.setBounds(new Rectangle(109, 200, 210, 18));
			jTextField_ConsTelefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_ConsTelefone;
	}
	
	public JTextField getJTextField_ConsEmail() {
		if (jTextField_ConsEmail == null) {
			jTextField_ConsEmail = new JTextField();
			jTextField_ConsEmail.setBounds(new Rectangle(405, 200, 211, 18));
			jTextField_ConsEmail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsEmail.setFont(fmeFrame.letra);
		}
		return jTextField_ConsEmail;
	}

	/**
	 * Configures a new CHPrint for this frame and prints. Printing is scaled to the promoter panel
	 * width, and the header and footers come from the current page caption and the stored promoter
	 * name.
	 */
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();
		// Target width is 5% wider than the promoter panel; with its 640 px width this gives
		// (int)(1.05 * 640) = 672.
		print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag  = _lib.get_pagina(caption);
		// The footer takes the current value v of the "nome" entry, that is whatever was last
		// stored for the promoter's name.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	/**
	 * Passes straight through to print_handler, which print_page assigns; this relies on
	 * print_page having set it up first.
	 */
	public int print(Graphics g,PageFormat pf,int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}
	
	/*Métodos para a Implementação da Interface Pagina_Base*/
	
	public void clear_page(){
		// Clears every data group behind this page. DadosGerais.init runs after its clear, so that
		// group is re-seeded, while Promotor, RegimeIva and PromCae stay empty.
		CBData.DadosGerais.clear();
		CBData.Promotor.clear();
		CBData.RegimeIva.clear();
		CBData.DadosGerais.init();
		CBData.PromCae.clear();
	}
	
	/**
	 * Collects the validation results of the four data groups into one group titled with this
	 * page's caption, in the order general data, promoter, VAT regime, activities.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.RegimeIva.validar(null));
		grp.add_grp(CBData.PromCae.validar(null));
		return grp;
	}
	/**
	 * Bordered box holding the entity labels and their two checkboxes. The button group is built
	 * only after getJCheckBox_Colectiva and getJCheckBox_Singular have created the boxes it refers
	 * to.
	 */
	private JPanel getJPanel_EmpCaixa() {
		if (jPanel_EmpCaixa == null) {
			jPanel_EmpCaixa = new JPanel();
			jPanel_EmpCaixa.setLayout(null);
			jPanel_EmpCaixa.setBounds(new Rectangle(468, 27, 154, 47));
			jPanel_EmpCaixa.setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_EmpCaixa.add(jLabel_Empresa, null);
			jPanel_EmpCaixa.add(jLabel_Colectiva, null);
			jPanel_EmpCaixa.add(jLabel_Singular, null);
			jPanel_EmpCaixa.add(getJCheckBox_Colectiva(), null);
			jPanel_EmpCaixa.add(getJCheckBox_Singular(), null);
			getJButtonGroup_Pessoa();

		}
		return jPanel_EmpCaixa;
	}
	/**
	 * Builds the VAT regime block. "Sujeito Passivo" holds Regime Normal, Afetação Real and
	 * Pro-rata on the left, "Isento" holds the three article boxes on the right, and the
	 * unregistered-subject box np sits alone at the top right.
	 */
	private JPanel getJPanel_EnquadramentoIva() {
		if (jPanel_EnquadramentoIva == null) {
			jLabel_Iva11 = new JLabel();
			jLabel_Iva11.setBounds(new Rectangle(358, 11, 147, 18));
			jLabel_Iva11.setText("Sujeito Não Inscrito");
			jLabel_Iva11.setFont(fmeFrame.letra);
			jLabel_Iva2 = new JLabel();
			jLabel_Iva2.setBounds(new Rectangle(365, 44, 107, 15));
			jLabel_Iva2.setText("Sujeito Isento de IVA");
			jLabel_Iva2.setFont(fmeFrame.letra);
			jLabel_Iva1 = new JLabel();
			jLabel_Iva1.setBounds(new Rectangle(28, 44, 116, 15));
			jLabel_Iva1.setText("Sujeito Passivo de IVA");
			jLabel_Iva1.setFont(fmeFrame.letra);
			jLabel_EnquadramentoIva = new JLabel();
			jLabel_EnquadramentoIva.setBounds(new Rectangle(12, 10, 210, 18));
			jLabel_EnquadramentoIva.setText("Enquadramento do Regime do IVA");
			jLabel_EnquadramentoIva.setFont(fmeFrame.letra_titulo);
			jPanel_EnquadramentoIva = new JPanel();
			jPanel_EnquadramentoIva.setLayout(null);
			jPanel_EnquadramentoIva.setBounds(new Rectangle(15, 440, 640, 105));
			jPanel_EnquadramentoIva.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EnquadramentoIva.add(jLabel_EnquadramentoIva, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva1, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva2, null);
			jPanel_EnquadramentoIva.setName("EnquadramentoIva_JPanel");
			jPanel_EnquadramentoIva.add(getJCheckBox_RN(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_AR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_PR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art9(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art2(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art53(), null);
			// Runs after all six regime checkboxes exist; it is not passed np, so np can be ticked
			// alongside a regime box.
			getJButtonGroup_Iva();
			// The rate label and field are created here, after the checkbox listeners were
			// registered. The listeners use these fields directly, which works because they only
			// run on later user actions.
			jPanel_EnquadramentoIva.add(getJLabel_Taxa(), null);
			jPanel_EnquadramentoIva.add(getJTextField_Taxa(), null);
			jPanel_EnquadramentoIva.add(jLabel_Iva11, null);
			jPanel_EnquadramentoIva.add(getJCheckBox_np(), null);
		}
		return jPanel_EnquadramentoIva;
	}
	
	/**
	 * Rate caption, hidden at first; the Pro-rata listener makes it visible and the other regime
	 * boxes hide it again.
	 */
	public JLabel getJLabel_Taxa() {
		if (jLabel_taxa == null) {
			jLabel_taxa = new JLabel();
			jLabel_taxa.setBounds(new Rectangle(252, 79, 31, 16));
			jLabel_taxa.setText("Taxa");
			jLabel_taxa.setFont(fmeFrame.letra);
			jLabel_taxa.setVisible(false);
		}
		return jLabel_taxa;
	}

	/**
	 * Seven members: the six visible regimes plus the hidden IvaClear. Selecting IvaClear from
	 * code clears the regime shown on screen.
	 */
	private ButtonGroup getJButtonGroup_Iva()
	{
		if (jButtonGroup_Iva == null) 
		{
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_RN);
			jButtonGroup_Iva.add(jCheckBox_AR);
			jButtonGroup_Iva.add(jCheckBox_PR);
			jButtonGroup_Iva.add(jCheckBox_art9);
			jButtonGroup_Iva.add(jCheckBox_art2);
			jButtonGroup_Iva.add(jCheckBox_art53);
			jButtonGroup_Iva.add(jCheckBox_IvaClear);
		}
		return jButtonGroup_Iva;
	}
	

	/**
	 * Regime Normal. Its item listener runs on both tick and untick. Ticking hides the rate,
	 * removes VAT from qinv, clears PromCae and disables the CAE table; unticking, including when
	 * the group moves the tick to another box, re-enables the table.
	 */
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) {
			jCheckBox_RN = new JCheckBox();
			jCheckBox_RN.setBounds(new Rectangle(154, 44, 96, 14));
			jCheckBox_RN.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_RN.setText("Regime Normal");
			jCheckBox_RN.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_RN.isSelected()){
						jLabel_taxa.setVisible(false);
						jTextField_Taxa.setVisible(false);
						CBData.qinv.removeIVA();
						CBData.PromCae.clear();
						getJTable_CAE().setEnabled(false);
					}		
					else getJTable_CAE().setEnabled(true);
					repaint();
				}
			   });
			jCheckBox_RN.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// The action listener hides the rate on a click as well, which covers clicks that do
			// not change the selection state.
			jCheckBox_RN.addActionListener(new setNotVisibleListener()); 
			jCheckBox_RN.setFont(fmeFrame.letra);

					}
		return jCheckBox_RN;
	}

	/**
	 * Afetação Real only hides the rate. It leaves qinv, PromCae and the CAE table untouched apart
	 * from the effect of deselecting the previously ticked box.
	 */
	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) {
			jCheckBox_AR = new JCheckBox();
			jCheckBox_AR.setBounds(new Rectangle(148, 58, 102, 22));
			jCheckBox_AR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_AR.setText("Afetação Real");
			jCheckBox_AR.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_AR.addActionListener(new setNotVisibleListener()); 
			jCheckBox_AR.setFont(fmeFrame.letra);

		}
		return jCheckBox_AR;
	}

	/**
	 * Pro-rata is the only regime that shows the rate caption and field, through
	 * setVisibleListener.
	 */
	public JCheckBox getJCheckBox_PR() {
		if (jCheckBox_PR == null) {
			jCheckBox_PR = new JCheckBox();
			jCheckBox_PR.setBounds(new Rectangle(186, 79, 65, 16));
			jCheckBox_PR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PR.setText("Pro-rata");
			jCheckBox_PR.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_PR.addActionListener(new setVisibleListener()); 
			jCheckBox_PR.setFont(fmeFrame.letra);

		}
		return jCheckBox_PR;
	}

	/**
	 * Article 9 only hides the rate; unlike art2 and art53, it neither clears data nor disables
	 * the table.
	 */
	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) {
			jCheckBox_art9 = new JCheckBox();
			jCheckBox_art9.setBounds(new Rectangle(476, 44, 71, 14));
			jCheckBox_art9.setFont(fmeFrame.letra);
			jCheckBox_art9.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art9.setText("Artº.9º");
			jCheckBox_art9.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art9.addActionListener(new setNotVisibleListener()); 

		}
		return jCheckBox_art9;
	}

	/**
	 * Article 2 follows the same tick/untick pattern as Regime Normal. The table is disabled here
	 * before PromCae is cleared, the reverse of the order in Regime Normal.
	 */
	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) {
			jCheckBox_art2 = new JCheckBox();
			jCheckBox_art2.setBounds(new Rectangle(476, 58, 71, 22));
			jCheckBox_art2.setFont(fmeFrame.letra);
			jCheckBox_art2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art2.setText("Artº.2º");
			jCheckBox_art2.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_art2.isSelected()){
						jLabel_taxa.setVisible(false);
						jTextField_Taxa.setVisible(false);
						CBData.qinv.removeIVA();
						getJTable_CAE().setEnabled(false);
						CBData.PromCae.clear();
					}		
					else getJTable_CAE().setEnabled(true);
					repaint();
				}
			   });
			jCheckBox_art2.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art2.addActionListener(new setNotVisibleListener()); 

		}
		return jCheckBox_art2;
	}

	/**
	 * Article 53 follows the same tick/untick pattern as Article 2: ticking clears VAT and
	 * activity data and locks the table, and unticking unlocks it.
	 */
	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) {
			jCheckBox_art53 = new JCheckBox();
			jCheckBox_art53.setBounds(new Rectangle(470, 79, 71, 16));
			jCheckBox_art53.setFont(fmeFrame.letra);
			jCheckBox_art53.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art53.setText("Artº.53º");
			jCheckBox_art53.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_art53.isSelected()){
						jLabel_taxa.setVisible(false);
						jTextField_Taxa.setVisible(false);
						CBData.qinv.removeIVA();
						getJTable_CAE().setEnabled(false);
						CBData.PromCae.clear();
					}		
					else getJTable_CAE().setEnabled(true);
					repaint();
				}
			   });
			jCheckBox_art53.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art53.addActionListener(new setNotVisibleListener()); 

		}
		return jCheckBox_art53;
	}

	/**
	 * Rate input, hidden until Pro-rata is chosen. It gets no font setting, unlike the other
	 * fields.
	 */
	public JTextField getJTextField_Taxa() {
		if (jTextField_Taxa == null) {
			jTextField_Taxa = new JTextField();
			jTextField_Taxa.setBounds(new Rectangle(284, 79, 37, 16));
			jTextField_Taxa.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}
	
	/**
	 * Shared by Regime Normal, Afetação Real and the three article boxes; it hides the rate field
	 * and caption on each click.
	 */
	class setNotVisibleListener implements ActionListener {

		public void actionPerformed(ActionEvent event){
			jTextField_Taxa.setVisible(false);
			jLabel_taxa.setVisible(false);
		}
	}
	/**
	 * Used by Pro-rata to reveal the rate field and caption.
	 */
	class setVisibleListener implements ActionListener {

		public void actionPerformed(ActionEvent event){
			jTextField_Taxa.setVisible(true);
			jLabel_taxa.setVisible(true);
		}
	}
	class showIVA implements ActionListener {

		public void actionPerformed(ActionEvent event){
		}
	}
	class dontShowIVA implements ActionListener {

		public void actionPerformed(ActionEvent event){
		}
	}
	/**
	 * Unregistered-subject box, outside the regime group. Ticking it clears the stored regime_iva
	 * entry, disables all six regime boxes, hides the rate, removes VAT from qinv, clears PromCae
	 * and locks the CAE table.
	 */
	public JCheckBox getJCheckBox_np() {
		if (jCheckBox_np == null) {
			jCheckBox_np = new JCheckBox();
			jCheckBox_np.setBounds(new Rectangle(513, 11, 38, 18));
			jCheckBox_np.setFont(fmeFrame.letra);
			jCheckBox_np.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_np.isSelected()){
						// The stored regime is cleared here, and with it the box that was ticked
						// on screen.
						CBData.RegimeIva.getByName("regime_iva").clear();
						jCheckBox_RN.setEnabled(false);
						jCheckBox_AR.setEnabled(false);
						jCheckBox_PR.setEnabled(false);
						jCheckBox_art9.setEnabled(false);
						jCheckBox_art2.setEnabled(false);
						jCheckBox_art53.setEnabled(false);
						jLabel_taxa.setVisible(false);
						jTextField_Taxa.setVisible(false);
						CBData.qinv.removeIVA();
						getJTable_CAE().setEnabled(false);
						CBData.PromCae.clear();
					}		
					else 
					{
						jCheckBox_RN.setEnabled(true);
						jCheckBox_AR.setEnabled(true);
						jCheckBox_PR.setEnabled(true);
						jCheckBox_art9.setEnabled(true);
						jCheckBox_art2.setEnabled(true);
						jCheckBox_art53.setEnabled(true);
						getJTable_CAE().setEnabled(true);

					}
					repaint();
				}
			});
			jCheckBox_np.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_np.setText("");
			jCheckBox_np.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_np;
	}
	/**
	 * This method initializes jPanel_CAE	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_CAE() {
		// CAE panel, 640x160. Its y of 550 is provisional; positionPanels moves it to y 571.
		if (jPanel_CAE == null) {
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(12, 10, 612, 18);
			jLabel_CAE.setText("Atividades Económicas do Promotor");
			jLabel_CAE.setFont(fmeFrame.letra_titulo);
			jLabel_notaCAE = new JLabel();
			jLabel_notaCAE.setBounds(232, 140, 391, 16);
			// Right-aligned footnote under the table, ending at x 623 near the panel edge.
			jLabel_notaCAE.setText("A % é relativa ao volume de negócios do ano anterior ao do pedido de apoio");
			jLabel_notaCAE.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_notaCAE.setFont(fmeFrame.letra_pequena);
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(15, 550, 640, 160);
			jPanel_CAE.setBorder(fmeFrame.bordo_gravado);
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
			jPanel_CAE.add(jLabel_notaCAE, null);
		}
		return jPanel_CAE;
	}
	/**
	 * This method initializes jScrollPane_CAE	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_CAE() {
		// Both scroll bars are disabled. The 101 px viewport holds five full 18 px rows when no
		// header is shown, and fewer once the table header takes its share.
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(25, 36, 600, 101));
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	/**
	 * This method initializes jTable_CAE	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_CAE() {
		// The IVA listeners may be the first to call this getter, but the field keeps one
		// instance, so they act on the same table the scroll pane shows.
		if (jTable_CAE == null) {
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setFont(fmeFrame.letra);
			// With auto-resize off, columns keep the widths set elsewhere instead of stretching to
			// the 600 px viewport.
			jTable_CAE.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			jTable_CAE.setEnabled(true);
		}
		return jTable_CAE;
	}
	
	/**
	 * This method initializes jPanel_EmpCaixaPessoa	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_EmpCaixaPessoa() {
		// Bordered Pessoa box. The "Singular" label sits in the top row next to Singular1, and
		// jLabel_Singular1, whose text is "Colectiva", sits in the bottom row next to Colectiva1.
		if (jPanel_EmpCaixaPessoa == null) {
			jLabel_Singular1 = new JLabel();
			jLabel_Singular1.setBounds(new Rectangle(85, 25, 51, 17));
			jLabel_Singular1.setText("Colectiva");
			jLabel_Singular1.setFont(fmeFrame.letra);
			jLabel_Pessoa2 = new JLabel();
			jLabel_Pessoa2.setBounds(new Rectangle(85, 5, 50, 17));
			jLabel_Pessoa2.setText("Singular");
			jLabel_Pessoa2.setFont(fmeFrame.letra);
			jLabel_Pessoa = new JLabel();
			jLabel_Pessoa.setText("Pessoa");
			jLabel_Pessoa.setBounds(new Rectangle(7, 6, 48, 16));
			jLabel_Pessoa.setFont(fmeFrame.letra);
			jPanel_EmpCaixaPessoa = new JPanel();
			jPanel_EmpCaixaPessoa.setLayout(null);
			jPanel_EmpCaixaPessoa.setBounds(new Rectangle(320, 27, 141, 47));
			jPanel_EmpCaixaPessoa.setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_EmpCaixaPessoa.add(jLabel_Pessoa, null);
			jPanel_EmpCaixaPessoa.add(jLabel_Pessoa2, null);
			jPanel_EmpCaixaPessoa.add(jLabel_Singular1, null);
			jPanel_EmpCaixaPessoa.add(getJCheckBox_Singular1(), null);
			jPanel_EmpCaixaPessoa.add(getJCheckBox_colectiva1(), null);
			// Built after both checkbox getters, so the group receives the created boxes.
			getJButtonGroup_Pessoa2();
		}
		return jPanel_EmpCaixaPessoa;
	}
	/**
	 * This method initializes jCheckBox_Singular1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Singular1() {
		// Top-row box in the Pessoa group. A click validates and then propagates "pessoa_sgcol",
		// and any exception is discarded.
		if (jCheckBox_Singular1 == null) {
			jCheckBox_Singular1 = new JCheckBox();
			jCheckBox_Singular1.setBounds(new Rectangle(64, 3, 21, 21));
			jCheckBox_Singular1.setFont(fmeFrame.letra);
			jCheckBox_Singular1.setEnabled(true);
			jCheckBox_Singular1.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						CBData.Promotor.getByName("pessoa_sgcol").vldOnline();
						CBData.Promotor.on_update("pessoa_sgcol");
					}
					catch(Exception e1)
					{ 
					}
				}
			});
			
		}
		return jCheckBox_Singular1;
	}
	/**
	 * This method initializes jCheckBox_Colectiva1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_colectiva1() {
		// Bottom-row box. It updates the same "pessoa_sgcol" entry as Singular1.
		if (jCheckBox_Colectiva1 == null) {
			jCheckBox_Colectiva1 = new JCheckBox();
			jCheckBox_Colectiva1.setBounds(new Rectangle(64, 23, 21, 21));
			jCheckBox_Colectiva1.setFont(fmeFrame.letra);
			jCheckBox_Colectiva1.setEnabled(true);
			jCheckBox_Colectiva1.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					try
					{
						CBData.Promotor.getByName("pessoa_sgcol").vldOnline();
						CBData.Promotor.on_update("pessoa_sgcol");	
					}
					catch(Exception e1)
					{ 
					}
				}
			});
		}
		return jCheckBox_Colectiva1;
	}

	/**
	 * This method initializes jComboBox_Estado_civil	
	 * 	
	 * @return SteppedComboBox	
	 */
	public SteppedComboBox getJComboBox_Estado_civil() {
		// Marital status selector, right column at y 88, level with the NIFAP row. It has no
		// listener here, so a selection triggers no validation from this class.
		if (jComboBox_Estado_civil == null) {
			jComboBox_Estado_civil = new SteppedComboBox();
			jComboBox_Estado_civil.setBounds(new Rectangle(413, 88, 210, 18));
			jComboBox_Estado_civil.setFont(fmeFrame.letra);
			jComboBox_Estado_civil.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Estado_civil.setBackground(Color.WHITE);
		}
		return jComboBox_Estado_civil;
	}
	
	/**
	 * Locks or unlocks the CAE table with the overlay. After positionPanels the table's scroll
	 * pane sits at x 15 + 25 = 40 and y 571 + 36 = 607, 600x101. The overlay at (38, 605),
	 * 605x106, therefore covers it with a margin of a few pixels on each side.
	 */
	public void enableUserInput(boolean e) {
		if(e) {
			// Zero size makes the overlay take no screen area, so clicks reach the table again.
			glass.setBounds(0, 0, 0, 0);
		} else {
			// vidro semitransparente sobre a zona das atividades económicas
			glass.setBounds(38, 605, 605, 106);
		}
	}
	
	public JLabel getWarningGlass() {
		if (glass == null) {
			glass = new JLabel("");
			glass.setHorizontalAlignment(SwingConstants.CENTER);
			glass.setFont(new Font("Arial", Font.PLAIN, 18));
			glass.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
			glass.setForeground(Color.WHITE);
			glass.setOpaque(true);
			// Black at alpha 80 out of 255, about 31% opacity, so the table stays visible but
			// dimmed. The label must be opaque for this background to be painted.
			glass.setBackground(new Color(0,0,0,80));
			// consome os eventos do rato para bloquear os componentes por baixo
			glass.addMouseListener(new MouseListener() {

				// The handlers are empty on purpose. Swing sends a mouse event to the topmost
				// component that has mouse listeners, so registering them is what stops clicks at
				// the overlay.
				public void mouseClicked(MouseEvent e) {}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
				public void mouseEntered(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
			});
			
		}
		return glass;
	}
	
}
