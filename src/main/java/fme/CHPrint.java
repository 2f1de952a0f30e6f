package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

/**
 * Imprime uma pagina: o conteudo da pagina, com a largura dada por scaleToWidth a encher a largura
 * imprimivel, dentro das margens margem_x/margem_y, com o cabecalho no topo e os tres rodapes em
 * baixo de cada folha, em tantas folhas quantas a altura da pagina pedir.
 */
class CHPrint {
  DefaultFrame page;
  /**
   * Margins use PageFormat units, 1/72 inch.
   */
  int dx_expand = 0, margem_x = 0, margem_y = 0;
  String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";
  PrinterJob job;
  PageFormat pf;
  /**
   * 0 means the content pane's own width is used.
   */
  int width = 0;

  CHPrint(DefaultFrame page) {
    this.page = page;
  }

  void start() {
    job = PrinterJob.getPrinterJob();
    pf = job.defaultPage();
  }

  /** A orientacao de PageFormat: LANDSCAPE (0, a das paginas com tabelas largas) ou PORTRAIT (1). */
  void setOrientation(int o) {
    pf.setOrientation(o);
  }

  /** A largura w (em pixeis da pagina) enche a largura imprimivel da folha. */
  void scaleToWidth(int w) {
    width = w;
  }

  /** Mostra o dialogo de impressao e imprime a pagina (que e o Printable do trabalho). */
  void print_page() {
    job.setJobName(header);
    job.setPrintable((Printable) page, pf);
    try {
      if (job.printDialog()) job.print();
    } catch (PrinterException e) {
      JOptionPane.showMessageDialog(page, "Não foi possível imprimir a página:\n" + e.getMessage(), "Imprimir página",
          JOptionPane.ERROR_MESSAGE);
    }
  }

  int print(Graphics g, PageFormat pf, int pageIndex) {
    Container c = page.getContentPane();
    FontMetrics fm = g.getFontMetrics(fmeFrame.letra_bold);
    // cabecalho e rodapes ficam na faixa margem_y (pelo menos duas linhas de texto)
    int faixa = Math.max(margem_y, 2 * fm.getHeight());
    // cw is the printable width less both side margins.
    double x0 = pf.getImageableX() + margem_x, cw = pf.getImageableWidth() - 2 * margem_x;
    double y0 = pf.getImageableY() + faixa, ch = pf.getImageableHeight() - 2 * faixa;
    // Page pixels to printer units. For example, cw 468 and width 936 give s = 0.5.
    double s = cw / (width > 0 ? width : c.getWidth());
    // ch / s is the sheet height in page pixels.
    Vector<Integer> cortes = cortes(c, ch / s);
    // n sheets have n + 1 boundaries.
    if (pageIndex >= cortes.size() - 1) return Printable.NO_SUCH_PAGE;
    int topo = cortes.get(pageIndex), fim = cortes.get(pageIndex + 1);

    // Works on a copy, so translate, scale and clip do not leak back to the caller's Graphics.
    Graphics2D g2 = (Graphics2D) g.create();
    // Medidas de texto sem arredondamento: ao imprimir, o Swing acerta cada texto a largura que
    // tem no ecra, e com as medidas arredondadas a escala da folha os espacos desapareciam.
    g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    g2.setColor(Color.black);
    g2.setFont(fmeFrame.letra_bold);
    g2.drawString(header, (int) (x0 + (cw - fm.stringWidth(header)) / 2), (int) pf.getImageableY() + fm.getAscent());
    g2.setFont(fmeFrame.letra_pequena);
    FontMetrics fp = g2.getFontMetrics();
    // The footer baseline sits on the bottom edge of the printable area.
    int yr = (int) (pf.getImageableY() + pf.getImageableHeight()) - fp.getDescent();
    // Rule drawn one text line above the footers.
    g2.drawLine((int) x0, yr - fp.getHeight(), (int) (x0 + cw), yr - fp.getHeight());
    g2.drawString(footer_medida, (int) x0, yr);
    g2.drawString(footer_pag, (int) (x0 + (cw - fp.stringWidth(footer_pag)) / 2), yr);
    g2.drawString(footer_promotor, (int) (x0 + cw - fp.stringWidth(footer_promotor)), yr);

    // Order matters. Move to the sheet origin, then scale, then shift the slice up. The clip uses
    // page coordinates and hides the next sheet's content.
    g2.translate(x0, y0);
    g2.scale(s, s);
    g2.translate(0, -topo);
    g2.clipRect(0, topo, (int) Math.ceil(cw / s), fim - topo);
    Map<Component, Rectangle> antes = new LinkedHashMap<Component, Rectangle>();
    Map<JViewport, Point> pos = new LinkedHashMap<JViewport, Point>();
    // so quando a pagina o pede: dx_expand ja entra na largura que deu a scaleToWidth
    if (dx_expand > 0) expandir(c, c, antes, pos);
    try {
      c.printAll(g2);
    } finally {
      // Restored in finally, so the screen layout comes back even if printing throws.
      for (Map.Entry<Component, Rectangle> e : antes.entrySet()) e.getKey().setBounds(e.getValue());
      for (Map.Entry<JViewport, Point> e : pos.entrySet()) {
        // Lays out the scroll pane again before restoring the view position.
        e.getKey().getParent().doLayout();
        e.getKey().setViewPosition(e.getValue());
      }
      g2.dispose();
    }
    return Printable.PAGE_EXISTS;
  }

  /**
   * Inicio de cada folha e o fim da ultima, ate ao fundo do ultimo painel (a pagina pode ser mais
   * alta): cada folha leva a altura h, mas um painel que comeca na folha e nao cabe nela passa
   * para a seguinte.
   */
  Vector<Integer> cortes(Container c, double h) {
    Vector<Integer> v = new Vector<Integer>();
    int y = 0, fundo = 0;
    // The bottom counts only visible components.
    for (Component k : c.getComponents()) if (k.isVisible()) fundo = Math.max(fundo, k.getY() + k.getHeight());
    v.add(y);
    while (y < fundo) {
      int fim = (int) Math.min(y + h, fundo);
      for (Component k : c.getComponents())
        if (k.isVisible() && k.getY() > y && k.getY() < fim && k.getY() + k.getHeight() > fim) fim = k.getY();
      // Advancing by at least 1 makes sure the loop ends.
      v.add(y = Math.max(fim, y + 1));
    }
    return v;
  }

  /**
   * Alarga cada tabela mais larga do que o seu scroll pane (e os paineis que a contem) para ser
   * impressa inteira; antes e pos guardam o que se repoe depois. A sobra mede-se no viewport, que
   * e mais estreito do que o scroll pane (de que dx_expand e medido) pela borda e pela barra.
   */
  void expandir(Container raiz, Container c, Map<Component, Rectangle> antes, Map<JViewport, Point> pos) {
    for (Component k : c.getComponents()) {
      JViewport v = k instanceof JScrollPane ? ((JScrollPane) k).getViewport() : null;
      // d is how much wider the table wants to be than the viewport that shows it.
      int d = v != null && v.getView() instanceof JTable ? v.getView().getPreferredSize().width - v.getWidth() : 0;
      if (d > 0) {
        // Widens k and every container above it, up to raiz.
        for (Component p = k; p != raiz; p = p.getParent()) {
          // putIfAbsent keeps the first bounds when a shared container is widened more than once.
          antes.putIfAbsent(p, p.getBounds());
          p.setSize(p.getWidth() + d, p.getHeight());
        }
        pos.put(v, v.getViewPosition());
        k.doLayout();
        // Scrolls to the left edge, so the table prints from its first column.
        v.setViewPosition(new Point(0, v.getViewPosition().y));
      } else if (k instanceof Container) expandir(raiz, (Container) k, antes, pos);
    }
  }
}
