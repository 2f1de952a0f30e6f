/*
 * Holds the free-text fields of four pages: description and objectives, justification, expense
 * justification and other comments, each bound to its page's text area. The constructor returns
 * before setting started or adding fields if any of the four pages is missing. clear empties only
 * the field of the page currently shown, while the other-comments field is emptied by clear2. Each
 * validar variant checks one field, reports it when it is blank after trimming, and creates the
 * message group when none is passed in.
 */
package fme;

class CBRegisto_DescInd extends CBRegisto {
  CBRegisto_DescInd() { 
    tag = "DescInd";
    
    // Pages are looked up in reverse order of the fields added below; a missing page leaves the
    // record with no fields.
    Frame_Texto1B_1 P3 = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_desc_obj");
    if (P3 == null) return;
    
    Frame_Texto1B_1 P2 = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_fund");
    if (P2 == null) return;
    
    Frame_Qinv P1 = (Frame_Qinv) fmeFrame.Paginas.getPage("Qinv");
    if (P1 == null) return;

    Frame_Financ P0 = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
    if (P0 == null) return;
       
    started = true;
    
    Campos.add(new CHCampo_TextArea("txt_desc_obj",P3.getJTextArea_Txt(),this));
    Campos.add(new CHCampo_TextArea("txt_fund",P2.getJTextArea_Txt(),this));
    Campos.add(new CHCampo_TextArea("txt_desp",P1.getJTextArea_Txt(),this));
    Campos.add(new CHCampo_TextArea("txt_outros",P0.getJTextArea_Txt(),this));
  }
  
  /**
   * Picks the field by the current page's tag, compared case-insensitively; on any other page
   * nothing is cleared.
   */
  void clear() {
    if (fmeFrame.Paginas.pg.tag.equalsIgnoreCase("txt_fund"))
            getByName("txt_fund").clear();
    else if(fmeFrame.Paginas.pg.tag.equalsIgnoreCase("txt_desc_obj"))
            getByName("txt_desc_obj").clear();
    else if(fmeFrame.Paginas.pg.tag.equalsIgnoreCase("Qinv"))
            getByName("txt_desp").clear();
  } 

  /**
   * Separate from clear because its page is not among the tags that clear checks.
   */
  void clear2() {
    getByName("txt_outros").clear();
  } 

  /**
   * Passing null starts a new group titled for this section; passing a group appends to it.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
        
    if (err_list == null)
      err_list = new CHValid_Grp(this,"Caracterização da Operação");
        
    if (getByName("txt_desc_obj").getStringValue().trim().isEmpty()) 
            err_list.add_msg(new CHValid_Msg("txt_desc_obj","Descrição e Objetivos - %o"));
        
    return err_list;
  }
      
  CHValid_Grp validar2(CHValid_Grp err_list) {
        
    if (err_list == null)
      err_list = new CHValid_Grp(this,"Fundamentação das Despesas");
        
    if (getByName("txt_desp").getStringValue().trim().isEmpty())
      err_list.add_msg(new CHValid_Msg("txt_desp","Fundamentação das Despesas - %o"));
        
    return err_list;
  }

  CHValid_Grp validar3(CHValid_Grp err_list) {
        
    if (err_list == null)
      err_list = new CHValid_Grp(this,"FINANCIAMENTO DO PROJETO");
        
    if (getByName("txt_outros").getStringValue().trim().isEmpty())
      err_list.add_msg(new CHValid_Msg("txt_outros","Outros comentários - %o"));
        
    return err_list;
  }
    
  /**
   * Shares the title used by validar but checks the justification field.
   */
  CHValid_Grp validar4(CHValid_Grp err_list) {
        
    if (err_list == null)
      err_list = new CHValid_Grp(this,"Caracterização da Operação");
        
    if (getByName("txt_fund").getStringValue().trim().isEmpty()) 
      err_list.add_msg(new CHValid_Msg("txt_fund","Fundamentação - %o"));
        
    return err_list;
  }
}
