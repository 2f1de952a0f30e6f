package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Campo escolhido numa lista: mostra a designacao e guarda o codigo da tabela de CTabelas.
 * Escolher um valor, pelo utilizador ou pelo programa, passa sempre pela lista.
 */
class CHCampo_Combo extends CHCampo {
  /** Maior que 0 enquanto uma lista e preenchida: as escolhas intermedias nao contam. */
  static int mudo = 0;
  JComboBox c;
  String tabela;

  CHCampo_Combo(String tag, String tabela, JComboBox c, CBRegisto reg) {
    super(tag, null, reg);
    this.c = c;
    this.tabela = tabela;
    // The list is filled once, when the field is built.
    tab()._populateComboBox(c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Every change of selection, including changes made by the program, goes through
          // vldOnline. mudo filters out the ones that should not count.
          vldOnline();
        } catch (Exception ex) {
        }
      }
    });
  }

  /** A tabela e procurada pelo nome, porque CTabelas pode troca-la. */
  CTabela tab() {
    try {
      // Reads the static field of CTabelas named tabela. An unknown name throws a
      // RuntimeException.
      return (CTabela) CTabelas.class.getDeclaredField(tabela).get(null);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** Mostra o codigo na lista sem o dar como escolhido pelo utilizador. */
  void show() {
    // A counter rather than a flag, so nested calls stay muted until the outermost one ends.
    mudo++;
    c.setSelectedItem(tab().getDesign(v));
    mudo--;
  }

  String read() {
    Object s = c.getSelectedItem();
    CTabela t = tab();
    // Turns the designation shown back into its code.
    return s == null ? "" : t.lookup(t.dCol, s.toString(), t.cCol);
  }

  void vldOnline() throws Exception {
    if (mudo == 0) super.vldOnline();
  }

  /**
   * Values only move through selection events, so there is nothing to read here.
   */
  void extract() {
  }
}
