package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

/*
 * Impressao de uma pagina (PrintTest.java)
 *
 * The Qinv page printed through its own print(Graphics, PageFormat, int), with its print_handler
 * prepared by its own print_page.
 */
public class PrintTest {
  /** Sheets of the page printed with the content width w filling the sheet's width. */
  int folhas(Frame_Qinv pg, int w, Graphics g) throws Exception {
    // n ends as the first page index with no page, which is the number of sheets.
    int[] n = {0};
    // the page's own print_page prepares the handler; its print dialog is closed, as cancelled
    Form.run(() -> pg.print_page());
    Form.run(() -> {
      pg.print_handler.scaleToWidth(w);
      PageFormat pf = pg.print_handler.pf;
      assertEquals(Printable.PAGE_EXISTS, pg.print(g, pf, 0));
      while (n[0] < 100 && pg.print(g, pf, n[0]) == Printable.PAGE_EXISTS) n[0]++;
      assertEquals(Printable.NO_SUCH_PAGE, pg.print(g, pf, n[0]));
    });
    return n[0];
  }

  @Test
  public void imprimeEmFolhasEDevolveALargura() throws Exception {
    Form.start();
    Frame_Qinv pg = (Frame_Qinv) fmeFrame.Paginas.getPage("Qinv");
    Graphics g = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics();
    int largura = pg.getJScrollPane_preds().getWidth();
    // 700 fits the content into 700 units across; a third of that draws it three times larger.
    int n = folhas(pg, 700, g);
    // the wide table's page is printed on landscape sheets
    assertEquals(PageFormat.LANDSCAPE, pg.print_handler.pf.getOrientation());
    // a page drawn three times as large takes more sheets; the widened table is put back after
    assertTrue(folhas(pg, 700 / 3, g) > n);
    assertEquals(largura, pg.getJScrollPane_preds().getWidth());
  }
}
