/*
 * Binds a single option field, "manter", to the checkbox of the page named by pag and reports it
 * in validar when empty. When the page is missing the constructor stops before setting started or
 * adding the field.
 */
package fme;

class CBRegisto_Docs extends CBRegisto { 
  public String getPagina() {
    return pag;
  }
  
  //  Compromisso
  DocList mostra = null;
  Frame_Doc2 PAG = null;
  String pag = null;

  CBRegisto_Docs(String pag,String tag,CTabela tab) { 
    this.pag = pag;
    this.tag = tag;
    PAG = (Frame_Doc2) fmeFrame.Paginas.getPage(pag);
    if (PAG == null) return;
    PAG.CBData_Doc2 = this;

    started = true;
    
    String [] chk={"1","0"};
    CHCampo_Opt manter = new CHCampo_Opt("manter",chk,this);       
    manter.addComponent(PAG.getJCheckBox_Visto());
    // The page's separate clear checkbox is attached as the field's dummy component.
    manter.dummy = PAG.jCheckBox_VistoClear;
    Campos.add(manter);
  }

  void refresh() {
  }

  /**
   * err_text gives the group title when no group is passed in.
   */
  CHValid_Grp validar(CHValid_Grp err_list,String err_text) {
    if (err_list == null) err_list = new CHValid_Grp(this,err_text);
    if (getByName("manter").isEmpty())
      err_list.add_msg(new CHValid_Msg("manter","Compromisso de organização do dossier - %o"));
    return err_list;
  }
}
