package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * Opcao entre caixas: o valor e values[i] da caixa i marcada, ou vazio.
 */
class CHCampo_Opt extends CHCampo {
  String[] values;
  Vector<JCheckBox> caixas = new Vector<JCheckBox>();
  JCheckBox dummy;

  CHCampo_Opt(String tag, String[] values, CBRegisto reg) {
    super(tag, null, reg);
    // values[i] belongs to the i-th box added, so values needs one entry per box.
    this.values = values;
  }

  void addComponent(JCheckBox c) {
    caixas.add(c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          vldOnline();
        } catch (Exception ex) {
        }
      }
    });
  }

  void show() {
    for (int i = 0; i < caixas.size(); i++) {
      JCheckBox c = caixas.elementAt(i);
      // um clique, para que a pagina mostre o que depende da opcao
      if (values[i].equals(v)) {
        if (!c.isSelected()) c.doClick(0);
        // uma caixa desligada nao aceita cliques
        if (!c.isSelected()) c.setSelected(true);
        return;
      }
    }
    // With no matching value, for example when v is empty, dummy is marked and every box is
    // cleared.
    if (dummy != null) dummy.setSelected(true);
    for (JCheckBox c : caixas) c.setSelected(false);
  }

  String read() {
    for (int i = 0; i < caixas.size(); i++)
      if (caixas.elementAt(i).isSelected()) return values[i];
    return "";
  }
}
