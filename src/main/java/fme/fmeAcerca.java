/*
 * Builds and at once shows a modal, always-on-top, fixed-size about dialog. A white panel laid out
 * by absolute coordinates holds a logo across the top, centered HTML text with the form's title
 * and the running JVM version, and two logos side by side along the bottom. The constructor runs
 * jbInit, which sets up the window, creates the labels, adds them to the panel and ends by making
 * the dialog visible. Being modal, constructing one blocks the caller until the user closes it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/*
 * Formulario Electronico para o PRODER (fmeAcerca.java)
 *
 * Janela "Acerca"
 */

public class fmeAcerca extends JDialog {
  private static final long serialVersionUID = 1L;
  private JPanel jPanel_Acerca;
  private JLabel jLabel_GPP;
  private JLabel jLabel_Funcao;
  private JLabel jLabel_Proder=null;
  private JLabel jLabel_Europa=null;
  
  public fmeAcerca()
  {
    super();
    try {
      // Any exception while building the dialog, such as a missing image resource, is printed, and
      // the dialog is then never shown.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // A null layout makes the setBounds rectangles below the only placement the panel and labels
    // get.
    getContentPane().setLayout(null);

    /*
     * Definicoes do painel principal
     */
    jPanel_Acerca = new JPanel();
    jPanel_Acerca.setBackground(Color.white);
    jPanel_Acerca.setBounds(new Rectangle(2, 4, 328,332));
    jPanel_Acerca.setLayout(null);
    jPanel_Acerca.setBorder(null);
    this.setSize(new Dimension(340, 360));
    this.setAlwaysOnTop(true);
    this.setModal(true);
    this.setResizable(false);
    this.setTitle("Acerca do Formul\u00e1rio");
    // Centers the window using the size set just above, so this must follow setSize; on a
    // 1920x1080 screen it lands at (960-170, 540-180) = (790, 360).
    this.setLocation (Toolkit.getDefaultToolkit().getScreenSize().width / 2 - this.getSize().width / 2,
                      Toolkit.getDefaultToolkit().getScreenSize().height / 2 - this.getSize().height / 2);

    /*
     * Painel com Logotipo
     */
    jLabel_GPP = new JLabel();
    jLabel_GPP.setBounds(new Rectangle(5, 0, 319, 112));
    // Images are looked up next to fmeFrame's class; if one is absent, getResource yields null and
    // ImageIcon throws, which ends jbInit early.
    jLabel_GPP.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
    jLabel_GPP.setHorizontalAlignment(SwingConstants.CENTER);
    
    /*
     * Painel com a designacao e a versao do formulario
     */
    String msg="";
    // Wrapping the text in HTML lets a single JLabel show centered, multi-line text with its own
    // font sizes.
    msg+="<html>";
    msg+="<div align='center' >";
    msg+="<strong><font size=3>Formul\u00e1rio Electr\u00f3nico de Candidatura ao</font>";
    msg+="<br><br><font size=5>PRODER (A\u00e7\u00e3o 2.4)</font></strong>";
    msg+="<br><br>";
    msg+="Vers\u00e3o 3.07 de 2014-01-07";
    msg+="<br>";
    msg+="Java V.M.: "+System.getProperty("java.vm.version");
    msg+="<br>";
    msg+="Org Exemplo \u00a9 2007";
    msg+="</div>";
    msg+="</html>";
    
    jLabel_Funcao = new JLabel();
    jLabel_Funcao.setBounds(new Rectangle(6, 121, 315, 125));
    jLabel_Funcao.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel_Funcao.setFont(fmeFrame.letra);
    jLabel_Funcao.setText(msg);
    
    /*
     * Logotipo UE
     */
    jLabel_Europa = new JLabel();
    jLabel_Europa.setBounds(new Rectangle(10, 255, 165, 66));
    jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_UE.JPG")));
    jLabel_Europa.setHorizontalAlignment(SwingConstants.CENTER);
    
    /*
     * Logotipo MAMAOT
     */
    jLabel_Proder = new JLabel();
    jLabel_Proder.setBounds(new Rectangle(182, 255, 137, 66));
    jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("MAMAOT.gif")));
    jLabel_Proder.setHorizontalAlignment(SwingConstants.CENTER);
    
    /*
     * Comandos para mostrar o painel de Acerca do Formulario
     */
    jPanel_Acerca.add(jLabel_GPP, null);
    jPanel_Acerca.add(jLabel_Funcao, null);
    jPanel_Acerca.add(jLabel_Proder, null);
    jPanel_Acerca.add(jLabel_Europa, null);
    getContentPane().add(jPanel_Acerca, null);
    this.setVisible(true);

  }
    
}
