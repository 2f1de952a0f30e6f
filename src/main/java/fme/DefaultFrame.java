package fme;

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
  HashMap params = new HashMap();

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
    if (params != null) this.params = params;
  }
}
