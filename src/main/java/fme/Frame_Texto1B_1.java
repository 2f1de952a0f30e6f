/*
 * Builds a free-text page that more than one configuration entry can use. set_params sets the
 * title, the subtitle and the campo key, and validar_pg picks its rule from campo. The text area
 * sits in a scroll pane inside a bordered panel, all placed with absolute bounds. Clearing acts on
 * the shared CBData.DescInd record whatever campo is, and printing goes through DefaultFrame at
 * the panel's width.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Pagina de texto livre; serve as paginas "txt_desc_obj" e "txt_fund", cujos parametros dao o
 * titulo, o subtitulo e o campo.
 */
public class Frame_Texto1B_1 extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Txt = null;
  private JLabel jLabel_Design = null;
  private JScrollPane jScrollPane_Txt = null;
  private JTextArea jTextArea_Txt = null;
  String campo = "";

  public Frame_Texto1B_1() {
    super();
    this.setSize(new Dimension(670, 520));
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // The title label has no text until set_params runs, so titulo starts empty here.
    titulo = jLabel_PAG.getText();
  }

  /**
   * Expects the keys campo, titulo and subtitulo. An absent titulo is concatenated and shows as
   * "null". campo must be set before validar_pg, which calls campo.equals.
   */
  public void set_params(HashMap params) {
    super.set_params(params);
    campo = (String) params.get("campo");
    jLabel_PAG.setText("\u00a0\u00a0\u00a0" + params.get("titulo"));
    jLabel_Design.setText((String) params.get("subtitulo"));
    // Refreshed because the constructor copied the label text before the parameters were known.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      jLabel_Design = new JLabel();
      jLabel_Design.setBounds(new Rectangle(12, 10, 616, 18));
      jLabel_Design.setFont(fmeFrame.letra_titulo);
      jPanel_Txt = new JPanel();
      jPanel_Txt.setLayout(null);
      jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 450));
      jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Txt.add(jLabel_Design, null);
      jPanel_Txt.add(getJScrollPane_Txt(), null);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(jPanel_Txt, null);
    }
    return jContentPane;
  }

  private JScrollPane getJScrollPane_Txt() {
    if (jScrollPane_Txt == null) {
      jScrollPane_Txt = new JScrollPane();
      // Placed inside jPanel_Txt, just below the subtitle label, which ends at y = 10 + 18 = 28.
      jScrollPane_Txt.setBounds(new Rectangle(15, 36, 610, 400));
      jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
      jScrollPane_Txt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Txt.setViewportView(getJTextArea_Txt());
    }
    return jScrollPane_Txt;
  }

  public JTextArea getJTextArea_Txt() {
    if (jTextArea_Txt == null) {
      jTextArea_Txt = new JTextArea();
      jTextArea_Txt.setFont(fmeFrame.letra);
      // Line wrapping at word boundaries keeps the text within the viewport width, so reading it
      // needs only vertical scrolling.
      jTextArea_Txt.setLineWrap(true);
      jTextArea_Txt.setWrapStyleWord(true);
      jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Txt;
  }

  public void clear_page() {
    CBData.DescInd.clear();
  }

  public void print_page() {
    imprimir(jPanel_Txt.getWidth());
  }

  public CHValid_Grp validar_pg() {
    // The caption is looked up by campo, so the page's caption key is the same as its campo value.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(campo));
    // "txt_fund" uses validar4 and any other campo uses validar; both run on DescInd.
    grp.add_grp(campo.equals("txt_fund") ? CBData.DescInd.validar4(null) : CBData.DescInd.validar(null));
    return grp;
  }
}
