/*
 * Builds the commitment page: a title label and a bordered panel holding fixed text and a "Visto"
 * check box, all placed with absolute bounds. Clearing, printing and validation go through the
 * shared record CBData.Doc2 and the DefaultFrame print routine. The page's validation group wraps
 * the group the record returns for the title "Compromisso".
 */
package fme;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Pagina do compromisso de organizacao do dossier da operacao, com a caixa "Visto".
 */
public class Frame_Doc2 extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  private JPanel jPanel_Doc = null;
  private JCheckBox jCheckBox_Visto = null;
  public JCheckBox jCheckBox_VistoClear = new JCheckBox();
  CBRegisto_Docs CBData_Doc2 = null;

  public Frame_Doc2() {
    super();
    this.setSize(new Dimension(670, 230));
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // Must follow getJContentPane, which is the call that creates jLabel_PAG.
    titulo = jLabel_PAG.getText();
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PAG = new JLabel();
      jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
      // Three non-breaking spaces indent the title from its etched border; titulo keeps this text,
      // spaces included.
      jLabel_PAG.setText("\u00a0\u00a0\u00a0COMPROMISSO");
      jLabel_PAG.setFont(fmeFrame.letra_titulo);
      jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
      // The <html> wrapper lets the label wrap the long sentence within its 610-pixel width.
      JLabel texto = new JLabel("<html>O promotor compromete-se a organizar e a manter atualizado um dossier da operação, "
          + "com todos os documentos que comprovam as informações prestadas neste pedido de apoio e as despesas "
          + "realizadas, e a apresentá-lo sempre que lhe for solicitado.</html>");
      texto.setBounds(new Rectangle(12, 10, 610, 60));
      texto.setFont(fmeFrame.letra);
      jPanel_Doc = new JPanel();
      // With a null layout, each child is placed only by its own setBounds.
      jPanel_Doc.setLayout(null);
      jPanel_Doc.setBounds(new Rectangle(15, 50, 640, 120));
      jPanel_Doc.setBorder(fmeFrame.bordo_gravado);
      jPanel_Doc.add(texto, null);
      jPanel_Doc.add(getJCheckBox_Visto(), null);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(jLabel_PAG, null);
      jContentPane.add(jPanel_Doc, null);
    }
    return jContentPane;
  }

  /**
   * Created on the first call and reused afterwards; its bounds are relative to jPanel_Doc.
   */
  public JCheckBox getJCheckBox_Visto() {
    if (jCheckBox_Visto == null) {
      jCheckBox_Visto = new JCheckBox("Visto");
      jCheckBox_Visto.setBounds(new Rectangle(540, 80, 80, 21));
      jCheckBox_Visto.setFont(fmeFrame.letra);
    }
    return jCheckBox_Visto;
  }

  public void clear_page() {
    CBData.Doc2.clear();
  }

  public void print_page() {
    // The panel is 640 pixels wide, and imprimir scales the page to (int)(1.05 * 640) = 672.
    imprimir(jPanel_Doc.getWidth());
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc2"));
    // add_grp ignores null. If the record returns null, this group holds no messages, and its
    // texto gives "".
    grp.add_grp(CBData.Doc2.validar(null, "Compromisso"));
    return grp;
  }
}
