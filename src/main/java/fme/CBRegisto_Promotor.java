/*
 * Binds the promoter page's widgets to named fields, keeps related fields and controls in step as
 * values change, and checks the entered data in three separate groups. The constructor looks up
 * the page. Only when the page exists does it register each field with its widget and format check
 * and set started. on_update receives the tag of a changed field: it derives region fields from
 * the concelho, narrows the concelho list by district, resets person controls and the _itiF1
 * filter by promoter type, and shows the name in every page title. validar, validar2 and validar3
 * add missing-value messages to a group that the caller passes in or that the method creates.
 */
package fme;

//========================================================================
class CBRegisto_Promotor extends CBRegisto 
{ public String getPagina()  { return "IdPromotor"; }        
  /**
   * Stays null when no "IdPromotor" page is registered; in that case the constructor returns
   * before adding any field and started stays false.
   */
  Frame_IdPromotor   PAG = null;
  public boolean te;


  CBRegisto_Promotor()
  { tag  = "Promotor";
    // The cast assumes the page registered under this key is a Frame_IdPromotor; an early return
    // leaves Campos empty.
    PAG  = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    if (PAG  == null) return;
    started = true;
    
    // Mapeamento de Campos
    // --------------------
    String[]    opt2 = { "1", "0" };
    // Each option field gets two check boxes, the shared value list opt2 and a dummy box.
    // on_update and the validators read these fields back only as "1", "0" or empty.
    CHCampo_Opt pessoa_sc = new CHCampo_Opt("pessoa_sc" , opt2, this );             
         pessoa_sc.addComponent( PAG.getJCheckBox_Colectiva() );
         pessoa_sc.addComponent( PAG.getJCheckBox_Singular()  );
         pessoa_sc.dummy = PAG.jCheckBox_PessoaClear;
      Campos.add(pessoa_sc);
      
    CHCampo_Opt pessoa_sgcol = new CHCampo_Opt("pessoa_sgcol" , opt2, this );             
         pessoa_sgcol.addComponent( PAG.getJCheckBox_Singular1() );
         pessoa_sgcol.addComponent( PAG.getJCheckBox_colectiva1()  );
         pessoa_sgcol.dummy = PAG.jCheckBox_PessoaClear3;
      Campos.add(pessoa_sgcol);
      
    // Every field that on_update handles by tag (pessoa_sc, pessoa_sgcol, concelho, distrito,
    // tipoProm, nome) is built with this as its last argument.
    Campos.add(new CHCampo_Text("nif"              , PAG.getJTextField_NIF()       , CFLib.VLD_NIF        , this ));
    Campos.add(new CHCampo_Text("nifap"            , PAG.getJTextField_NIFAP()     , CFLib.VLD_INT        , this ));
    Campos.add(new CHCampo_Text("nome"             , PAG.getJTextField_Nome()      , null                 , this ));
    Campos.add(new CHCampo_Text("morada"           , PAG.getJTextField_Morada()    , null                        ));
    Campos.add(new CHCampo_Text("localidade"       , PAG.getJTextField_Localidade(), null                        ));
    Campos.add(new CHCampo_Text("cod_postal"       , PAG.getJTextField_CodPostal() , CFLib.VLD_COD_POSTAL        ));
    Campos.add(new CHCampo_Text("loc_postal"       , PAG.getJTextField_LocPostal() , null                        ));
    // The concelho combo uses the ConcelhosF1 table, which on_update filters by district and
    // reloads into this same combo.
    Campos.add(new CHCampo_Combo("concelho"        , "ConcelhosF1"  , PAG.getJComboBox_Concelho()     , this ));
    Campos.add(new CHCampo_Combo("distrito"        , "Distritos"    , PAG.getJComboBox_Distrito()     , this ));
    // The four region fields are never checked by validar; on_update fills them from the chosen
    // concelho and clears them when the concelho is emptied.
    Campos.add(new CHCampo_Text("nuts_ii"          , PAG.getJTextField_Regiao()    , null                        ));
    Campos.add(new CHCampo_Text("nuts_ii_d"        , PAG.getJTextField_RegiaoD()   , null                        ));
    Campos.add(new CHCampo_Text("nuts_iii"         , PAG.getJTextField_NutsIII()   , null                        ));
    Campos.add(new CHCampo_Text("nuts_iii_d"       , PAG.getJTextField_NutsIIID()  , null                        ));
    Campos.add(new CHCampo_Text("telefone"         , PAG.getJTextField_Telefone()  , CFLib.VLD_TELEFONE          ));
    Campos.add(new CHCampo_Text("telefax"          , PAG.getJTextField_Telefax()   , CFLib.VLD_TELEFONE          ));
    Campos.add(new CHCampo_Text("email"            , PAG.getJTextField_EMail()     , CFLib.VLD_EMAIL             ));
    Campos.add(new CHCampo_Text("url"              , PAG.getJTextField_URL()       , null                        ));
    // The tipoProm values "01", "02" and empty decide which person check boxes and which
    // marital-status combo on_update enables.
    Campos.add(new CHCampo_Combo("tipoProm"        , "Beneficiario"             , PAG.getJComboBox_Beneficiario()    , this ));
    Campos.add(new CHCampo_Combo("estado_civil"    , "Estado_civil"             , PAG.getJComboBox_Estado_civil()    , this ));
    Campos.add(new CHCampo_Text("resp_nome"        , PAG.getJTextField_RespNome()  , null                        ));
    Campos.add(new CHCampo_Text("resp_funcao"      , PAG.getJTextField_RespFunc()  , null                        ));
    Campos.add(new CHCampo_Text("resp_telefone"    , PAG.getJTextField_RespMovel() , CFLib.VLD_TELEFONE, this    ));
    Campos.add(new CHCampo_Text("resp_email"       , PAG.getJTextField_RespEMail() , CFLib.VLD_EMAIL   , this    ));
    
    // Only the value "1" here makes validar2 require the consultant and technician fields
    // registered below.
    CHCampo_Opt tc = new CHCampo_Opt("tem_cons"    , opt2, this                                                  );
                tc.addComponent( PAG.getJCheckBox_Consult_Sim() );
                tc.addComponent( PAG.getJCheckBox_Consult_Nao() );
                tc.dummy = PAG.jCheckBox_ConsultClear;
                Campos.add(tc);
    
    Campos.add(new CHCampo_Text("consultor_nif"         , PAG.getJTextField_ConsNIF()         , CFLib.VLD_NIF        ));
    Campos.add(new CHCampo_Text("consultor_nome"        , PAG.getJTextField_ConsNome()        , null                 ));
    Campos.add(new CHCampo_Text("consultor_morada"      , PAG.getJTextField_ConsMorada()      , null                 ));
    Campos.add(new CHCampo_Text("consultor_cod_postal"  , PAG.getJTextField_ConsCodPostal()   , CFLib.VLD_COD_POSTAL ));
    Campos.add(new CHCampo_Text("consultor_loc_postal"  , PAG.getJTextField_ConsLocPostal()   , null                 ));
    Campos.add(new CHCampo_Text("consultor_contacto"    , PAG.getJTextField_ConsContacto()    , null                 ));
    Campos.add(new CHCampo_Text("consultor_telefone"    , PAG.getJTextField_ConsTelefone()    , CFLib.VLD_TELEFONE   ));
    Campos.add(new CHCampo_Text("consultor_email"       , PAG.getJTextField_ConsEmail()       , CFLib.VLD_EMAIL      ));
    Campos.add(new CHCampo_Text("tecnico_nome"          , PAG.getJTextField_NomeTecnico()     , null                 ));
    Campos.add(new CHCampo_Text("tecnico_habilitacoes"  , PAG.getJTextField_HabTecnico()      , null                 ));
  }


  /**
   * Each if block tests the tag on its own, so a tag that no block matches changes nothing.
   * Several blocks check CBData.reading_xml, so loading data does not overwrite person choices as
   * each field arrives.
   */
  void on_update(String tag)
  {
	 
	 if (tag.equals("pessoa_sc") && !CBData.reading_xml){
			  // The page is in individual mode exactly when the Colectiva box is not selected.
			  PAG.set_individual( !PAG.getJCheckBox_Colectiva().isSelected());
				      
		  }
	  // This block runs only for promoter type "02"; for type "01" the tipoProm block fixes
	  // pessoa_sgcol at "0" and disables its boxes.
	  if(tag.equals("pessoa_sgcol") && !CBData.reading_xml && getByName("tipoProm").getStringValue().equals("02")){
		  
		  // "1" forces pessoa_sc to "0" and locks both entity boxes. This matches validar, which
		  // rejects type "02" with pessoa_sgcol "1" and any pessoa_sc other than "0". Marital
		  // status is reset to "0" and enabled.
		  if(getByName("pessoa_sgcol").getStringValue().equals("1")){
			  getByName("pessoa_sc").setStringValue("0");
			  getByName("estado_civil").setStringValue("0");
			  PAG.jCheckBox_Singular.setEnabled(false);
			  PAG.jCheckBox_Colectiva.setEnabled(false);
			  PAG.jComboBox_Estado_civil.setEnabled(true);
			  
			  }
		  // "0" gives the entity choice back to the user and locks marital status at "6", the same
		  // value that type "01" sets.
		  if(getByName("pessoa_sgcol").getStringValue().equals("0")){
				  getByName("pessoa_sc").setStringValue("");
				  PAG.jCheckBox_Singular.setEnabled(true);
				  PAG.jCheckBox_Colectiva.setEnabled(true);
				  PAG.jComboBox_Estado_civil.setEnabled(false);
				  getByName("estado_civil").setStringValue("6");
			  }
		  
	  }
   if (tag.equals("concelho"))
    { String concelho = getByName("concelho").getStringValue();
      // The first two characters of the concelho code become the district, so a code starting "11"
      // sets distrito to "11". Columns 5 and 2 of the row keyed by column 0 give the NUTS II and
      // NUTS III codes, and their descriptions come from the NUTS tables.
      if (concelho.length() > 0)
       { String nuts_ii  = CTabelas.Concelhos.lookup(0, concelho, 5);
         String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);
              getByName("distrito" ).setStringValue(concelho.substring(0,2));
              getByName("nuts_ii"  ).setStringValue(nuts_ii);
              getByName("nuts_ii_d").setStringValue   (CTabelas.NUTS_II .getDesign(nuts_ii));
              getByName("nuts_iii" ).setStringValue( nuts_iii );
              getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
       } else { getByName("nuts_iii_d").setStringValue("");
                getByName("nuts_iii").setStringValue("");  
                getByName("nuts_ii_d").setStringValue("");
                getByName("nuts_ii").setStringValue("");
              }
    }

   if (tag.equals("distrito"))
    { String distrito = getByName("distrito").getStringValue();
      String concelho = getByName("concelho").getStringValue();
      // An empty district removes the filter and lists every concelho again.
      if (distrito.length() == 0) 
       { CTabelas.ConcelhosF1.clear_filter(  );
         CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
       } else 
       if (concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2)))
       { CTabelas.ConcelhosF1.set_filter(3, distrito);
         CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
       }
     }
     
     // Any change of type first clears ITI data, descriptions and expenses held in other records,
     // then rebuilds the _itiF1 filter and the location combo.
     if(tag.equals("tipoProm")){
    
    	CBData.operacao.clearITI();
    	CBData.preds.clearDesc();   	
    	CBData.qinv.clearDesp();
    	int len = 10;
    	String tipo = getByName("tipoProm").getStringValue();
    	// pag2 is the LocInv page; its locarea combo is reloaded from _itiF1 after the filter
    	// changes.
    	Frame_LocInv pag2 = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
    	if (tipo.length() != 0){
    		
        // An 11-character mask: each OR call sets one position to '1'. Type "01" ends as
        // "00001010110", and type "02" sets all eleven positions.
        String filter = "00000000000";
        if(getByName("tipoProm").getStringValue().equals("01"))
        {
        	filter = OR(filter, "00000000010");
        	filter = OR(filter, "00000000100");
        	filter = OR(filter, "00000010000");
        	filter = OR(filter, "00001000000");
        	// Type "01" fixes pessoa_sgcol at "0", which validar requires for this type, and fixes
        	// estado_civil at "6". pessoa_sc is cleared only outside XML loading, so a loaded
        	// entity choice is kept.
        	getByName("estado_civil").setStringValue("6");
        	getByName("pessoa_sgcol").setStringValue("0");
        	if (!CBData.reading_xml) {
        		getByName("pessoa_sc").setStringValue("");
        	}
        	PAG.jCheckBox_Singular1.setEnabled(false);
    		PAG.jCheckBox_Colectiva1.setEnabled(false);
    		PAG.jCheckBox_Singular.setEnabled(true);
    		PAG.jCheckBox_Colectiva.setEnabled(true);
    		PAG.jComboBox_Estado_civil.setEnabled(false);
        	
        
        }else{
        if(getByName("tipoProm").getStringValue().equals("02"))
        {
        	// Type "02" sets all eleven mask positions.
        	filter = OR(filter, "00000000001");
        	filter = OR(filter, "00000000010");
        	filter = OR(filter, "00000000100");
        	filter = OR(filter, "00000001000");
        	filter = OR(filter, "00000010000");
        	filter = OR(filter, "00000100000");
        	filter = OR(filter, "00001000000");
        	filter = OR(filter, "00010000000");
        	filter = OR(filter, "00100000000");
        	filter = OR(filter, "01000000000");
        	filter = OR(filter, "10000000000");
        	// Type "02" resets marital status to "0", clears both person choices unless XML is
        	// being loaded, and enables all five controls.
        	getByName("estado_civil").setStringValue("0");
        	if (!CBData.reading_xml) {
        		getByName("pessoa_sgcol").setStringValue("");
        	}
        	if (!CBData.reading_xml) {
        		getByName("pessoa_sc").setStringValue("");
        	}
        	PAG.jCheckBox_Singular1.setEnabled(true);
    		PAG.jCheckBox_Colectiva1.setEnabled(true);
    		PAG.jCheckBox_Singular.setEnabled(true);
    		PAG.jCheckBox_Colectiva.setEnabled(true);
    		PAG.jComboBox_Estado_civil.setEnabled(true);
        	
        }else 
        if(getByName("tipoProm").getStringValue().equals(""))
        {
        	CTabelas._itiF1.clear_filter();
        	CTabelas._itiF1.clear_combo();           
        	CTabelas._itiF1._populateComboBox(pag2.getJComboBox_locarea() );
        	getByName("estado_civil").setStringValue("0");
    		getByName("pessoa_sc").setStringValue("");
    		getByName("pessoa_sgcol").setStringValue("");
    		PAG.jCheckBox_Singular1.setEnabled(false);
    		PAG.jCheckBox_Colectiva1.setEnabled(false);
    		PAG.jCheckBox_Singular.setEnabled(false);
    		PAG.jCheckBox_Colectiva.setEnabled(false);
    		PAG.jComboBox_Estado_civil.setEnabled(false);
        }
        }
        while(filter.length() < len) filter = "0"+filter;
        
        // The _itiF1 table is filtered on column 2 using the mask built above.
        CTabelas._itiF1.set_filterProd(2, filter);
    	} else {
        	// An empty type removes the filter, empties and reloads the combo, and resets and
        	// disables every person control.
        	CTabelas._itiF1.clear_filter();
        	CTabelas._itiF1.clear_combo();           
        	CTabelas._itiF1._populateComboBox(pag2.getJComboBox_locarea() );
        	getByName("estado_civil").setStringValue("0");
    		getByName("pessoa_sc").setStringValue("");
    		getByName("pessoa_sgcol").setStringValue("");
    		PAG.jCheckBox_Singular1.setEnabled(false);
    		PAG.jCheckBox_Colectiva1.setEnabled(false);
    		PAG.jCheckBox_Singular.setEnabled(false);
    		PAG.jCheckBox_Colectiva.setEnabled(false);
    		PAG.jComboBox_Estado_civil.setEnabled(false);
    	}
      // Reloading after either branch makes the locarea combo show the current filter.
      CTabelas._itiF1._populateComboBox(pag2.getJComboBox_locarea());
      if (CBData.Doc1.started){
      	
      }
    	}
   
     
    // Runs only once the Grupo record has started. For the name "ABC", each loaded frame's label
    // becomes its get_text() followed by "   [ ABC ]". An empty name gives back the plain label
    // text.
    if(tag.equals("nome")&&CBData.Grupo.started){
    	String nome=getByName("nome").v;
		
			if(nome.length()>0) nome="   [ "+nome+" ]";
		
     for(int x=0;x<fmeFrame.Load.size();x++){
    	 DefaultFrame c= fmeFrame.Load.elementAt(x).frame;
    	 if(c.jLabel_PAG!=null ){        		
    		 	c.jLabel_PAG.setText(c.get_text()+nome);      		

        	}

      }
     return;
    } 
   }
  
  /**
   * A bitwise OR of '0'/'1' strings: every '1' in key sets that position, for example "0010"
   * with "0100" gives "0110". It returns null when the lengths differ.
   */
  public String OR(String bits, String key)
  { if (bits.length() != key.length()) return null ;
	  
	    // The loop only sets positions to '1' and never clears any, so the order of OR calls does
	    // not change the result and repeating a key has no effect.
	    StringBuffer bb = new StringBuffer(bits);
	    StringBuffer bk = new StringBuffer(key);
	    
	    for(int i = 0; i != bits.length(); i++)
	     if(bk.charAt(i)=='1' )bb.setCharAt(i,'1');  
	    return bb.toString();
  }


  /**
   * Four coded tags are passed to on_xml_d together with the table that matches each one; every
   * other tag gives an empty string.
   */
  String on_xml(String tag)
  {	
  if (tag.equals("concelho")) return ( on_xml_d(tag,CTabelas.Concelhos      ));
    if (tag.equals("distrito")) return ( on_xml_d(tag,CTabelas.Distritos     ));
    if (tag.equals("tipoProm")) return ( on_xml_d(tag,CTabelas.Beneficiario   ));
    if (tag.equals("estado_civil")) return (on_xml_d(tag,CTabelas.Estado_civil));
    return "";
  }

  
		  
  CHValid_Grp validar(CHValid_Grp err_list)
  { if (err_list == null) err_list = new CHValid_Grp(this,"Identificação do Promotor");
    extract(     );                                       
    if (getByName("nif"              ).isEmpty())  err_list.add_msg(new CHValid_Msg("nif"             ,"Nº de Identificação Fiscal - %o" ));     
    if (getByName("nifap"            ).isEmpty())  err_list.add_msg(new CHValid_Msg("nifap"           ,"NIFAP - %o" ));
    if (getByName("pessoa_sc"        ).isEmpty())  err_list.add_msg(new CHValid_Msg("pessoa_sc"       ,"Entidade - %o" ));
    // pessoa_sgcol is required only for type "02", since type "01" fixes it at "0".
    if (getByName("pessoa_sgcol"     ).isEmpty() && getByName("tipoProm").v.equals("02"))  err_list.add_msg(new CHValid_Msg("pessoa_sgcol"       ,"Pessoa - %o" ));  
    if (getByName("nome"             ).isEmpty())  err_list.add_msg(new CHValid_Msg("nome"            ,"Nome ou Designação Social - %o" ));
    if (getByName("morada"           ).isEmpty())  err_list.add_msg(new CHValid_Msg("morada"          ,"Morada (Sede Social) - %o" ));
    if (getByName("localidade"       ).isEmpty())  err_list.add_msg(new CHValid_Msg("localidade"      ,"Localidade - %o" ));
    if (getByName("cod_postal"       ).isEmpty())  err_list.add_msg(new CHValid_Msg("cod_postal"      ,"Código Postal - %o" ));
    if (getByName("loc_postal"       ).isEmpty())  err_list.add_msg(new CHValid_Msg("loc_postal"      ,"Código Postal (localidade) - %o" ));
    if (getByName("distrito"         ).isEmpty())  err_list.add_msg(new CHValid_Msg("distrito"        ,"Distrito - %o" ));
    if (getByName("concelho"         ).isEmpty())  err_list.add_msg(new CHValid_Msg("concelho"        ,"Concelho - %o" ));
    if (getByName("telefone"         ).isEmpty())  err_list.add_msg(new CHValid_Msg("telefone"        ,"Telefone - %o" ));
    if (getByName("email"            ).isEmpty())  err_list.add_msg(new CHValid_Msg("email"           ,"E-mail - %o" ));
    if (getByName("tipoProm"         ).isEmpty())  err_list.add_msg(new CHValid_Msg("tipoProm"           ,"Tipo Promotor - %o"      ));
    if (getByName("estado_civil"     ).isEmpty())  err_list.add_msg(new CHValid_Msg("estado_civil"          ,"Estado civíl - %o"    ));
    
    String tp=getByName("tipoProm").v;
    String pes=getByName("pessoa_sgcol").v;
    String enti=getByName("pessoa_sc").v;
    // Checks across fields: type "01" needs pessoa_sgcol "0". For tp "02", pes "1" and enti "1",
    // the "Pública" message is added.
    if (tp.equals("01") && !pes.equals("0"))
    	err_list.add_msg(new CHValid_Msg("pessoa_sgcol"          ,"Pessoa - Não pode ser singular"));
    if (tp.equals("02") && pes.equals("1") && !enti.equals("0"))
    	err_list.add_msg(new CHValid_Msg("pessoa_sc"          ,"Entidade - Não pode ser Pública"));
    	
    return err_list;    
  }
  CHValid_Grp validar2(CHValid_Grp err_list)
  { if (err_list == null) err_list = new CHValid_Grp(this,"Entidade consultora responsável pela elaboração do pedido de apoio");
    extract();
    
	// When tem_cons is "0" or empty, this method adds no messages.
	if(getByName("tem_cons").v.equals("1")){    
		if (getByName("consultor_nif"         ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_nif"         ,"Nº de Identificação Social do Consultor - %o" ));
		if (getByName("consultor_nome"        ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_nome"        ,"Nome ou Designação Social do Consultor - %o" ));
		if (getByName("consultor_morada"      ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_morada"      ,"Morada (Sede Social) do Consultor - %o" ));
		if (getByName("consultor_cod_postal"  ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_cod_postal"  ,"Código Postal do Consultor - %o"  ));
		if (getByName("consultor_loc_postal"  ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_loc_postal"  ,"Código Postal (localidade) do Consultor - %o" ));
		if (getByName("consultor_contacto"    ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_contacto"    ,"Contacto do Consultor - %o" ));
		if (getByName("consultor_telefone"    ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_telefone"    ,"Telefone do Consultor - %o" ));
		if (getByName("consultor_email"       ).isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_email"       ,"E-mail do Consultor - %o" ));
		if (getByName("tecnico_nome"          ).isEmpty()) err_list.add_msg(new CHValid_Msg("tecnico_nome"          ,"Nome do técnico responsável - %o" ));
		if (getByName("tecnico_habilitacoes"  ).isEmpty()) err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes"  ,"Habilitações do responsável - %o" ));
   	}
    return err_list;    
  }

  /**
   * Checks that the four contact fields of the person responsible are filled.
   */
  CHValid_Grp validar3(CHValid_Grp err_list)
  { if (err_list == null) err_list = new CHValid_Grp(this,"Responsável pela Operação");
    
    if (getByName("resp_nome"        ).isEmpty())  err_list.add_msg(new CHValid_Msg("resp_nome"       ,"Nome - %o"       ));
    if (getByName("resp_funcao"      ).isEmpty())  err_list.add_msg(new CHValid_Msg("resp_funcao"     ,"Função - %o"     )); 
    if (getByName("resp_telefone"    ).isEmpty())  err_list.add_msg(new CHValid_Msg("resp_telefone"   ,"Telemóvel - %o"  ));
    if (getByName("resp_email"       ).isEmpty())  err_list.add_msg(new CHValid_Msg("resp_email"      ,"E-mail - %o"     )); 
    
    return err_list;    
  }

   
}
//------------------------------------------------------------------------
