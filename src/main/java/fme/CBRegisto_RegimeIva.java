/*
 * Binds the VAT regime controls on the promoter page to fields and works out from them whether VAT
 * applies. After every change it passes that result to the investment record and removes VAT from
 * it when VAT does not apply. validar requires a regime or the "iva" box, and a rate whenever the
 * rate field is visible.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto
{ public String getPagina()  { return "IdPromotor"; }

  Frame_IdPromotor PAG = null;

  CBRegisto_RegimeIva()
  { tag = "RegimeIva";
    PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    if (PAG  == null) return;
    started = true;

    Campos.add(new CHCampo_Text("taxa"        , PAG.getJTextField_Taxa() , CFLib.VLD_PERC, this   ));
    // Six check boxes share one field, and the regime codes "0" to "5" are listed in the order the
    // boxes are added.
    String[]    opt7 = { "0", "1", "2", "3", "4", "5" };
    CHCampo_Opt  iva = new CHCampo_Opt("regime_iva"  , opt7, this );
                 iva.addComponent( PAG.getJCheckBox_AR()    );
                 iva.addComponent( PAG.getJCheckBox_RN()    );
                 iva.addComponent( PAG.getJCheckBox_PR()    );
                 iva.addComponent( PAG.getJCheckBox_art2()  );
                 iva.addComponent( PAG.getJCheckBox_art9()  );
                 iva.addComponent( PAG.getJCheckBox_art53() );
                 iva.dummy = PAG.jCheckBox_IvaClear;
                 Campos.add(iva);
                 
         String[] opt1 = { "1" };
            // The single "iva" box takes priority: when it is set, isIva returns false whatever
            // regime is chosen.
            iva = new CHCampo_Opt("iva"        , opt1, this );
                 iva.addComponent( PAG.getJCheckBox_np()  );
                 iva.dummy = PAG.jCheckBox_ivaClear;
                 
          Campos.add(iva);
          
          // pro_rata is bound to the same Taxa text field as taxa.
          Campos.add(new CHCampo_Text("pro_rata"        , PAG.getJTextField_Taxa() , CFLib.VLD_PERC, this   ));
  }

  /**
   * Returns true only when the "iva" box is empty and the regime is "0", "2" or "4"; for example,
   * regime "1" gives false.
   */
  public boolean isIva()
  { if( !getByName("iva").isEmpty())
    { return false;
    }
    return (getByName("regime_iva").v.equals("0") || getByName("regime_iva").v.equals("2") || getByName("regime_iva").v.equals("4"));
  }

  void clear()
  { super.clear();
    // Hiding the rate field also removes the rate requirement in validar, which checks the rate
    // only while the field is visible.
    PAG.getJTextField_Taxa().setVisible(false);
    PAG.getJLabel_Taxa().setVisible(false);
  }

  void on_update(String tag)
  { if (tag.equalsIgnoreCase("regime_iva")) {
    PAG.repaint();
  }
  // On any tag, a non-empty pro_rata is cleared unless the regime is "2".
  if(!getByName("regime_iva").v.equals("2")&&!getByName("pro_rata").v.equalsIgnoreCase("")) getByName("pro_rata").setStringValue("");
  
  CBData.qinv.updateUI(isIva()  , true, true,true,true);
  if(!isIva()){
  	CBData.qinv.removeIVA();
  }
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  { if (err_list == null) err_list = new CHValid_Grp(this,"Enquadramento do Regime do IVA");
    extract(     );
    // The message is added only when neither a regime nor the "iva" box is set.
    if (getByName("regime_iva").isEmpty() && getByName("iva").isEmpty()) err_list.add_msg(new CHValid_Msg("regime_iva","Tem que escolher o regime de IVA - %o"));
    if (PAG.getJTextField_Taxa().isVisible() && PAG.getJTextField_Taxa().getText().isEmpty() ) err_list.add_msg(new CHValid_Msg("regime_iva","Tem indicar a taxa do IVA - %o"));
    return err_list;
  }
}
//------------------------------------------------------------------------
