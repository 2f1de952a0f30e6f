package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * Base of every page: the title label, its text and the print handler of the page.
 */
public class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;
  public JLabel jLabel_PAG = null;
  public String titulo = "";
  CHPrint print_handler = null;

  public DefaultFrame() {
    super();
  }

  String get_text() {
    return titulo;
  }

  /**
   * Parameters of the page, as given in the form's configuration.
   */
  public void set_params(HashMap params) {
  }

  /** Imprime a pagina actual com a largura w, como fazem as paginas. */
  void imprimir(int w) {
    // The caption of the current page gives the print header and the page footer.
    String caption = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scaled to 5% more than w; a 640-wide panel is scaled to width 672.
    print_handler.scaleToWidth((int) (1.05 * w));
    print_handler.margem_x = 20;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formul\u00e1rio";
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /**
   * Works only after imprimir has set print_handler.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g, pf, pageIndex);
  }
}
