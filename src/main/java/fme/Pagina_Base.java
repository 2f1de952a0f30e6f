package fme;

import java.awt.print.Printable;

/**
 * What every page of the form offers to the main window: clear, print and validate.
 */
interface Pagina_Base extends Printable {
  void clear_page();
  void print_page();
  /**
   * Each page returns its own group, titled by its caption, with the record groups inside.
   */
  CHValid_Grp validar_pg();
}
