/*
 * Backs the promoter page's CAE table, where each row holds an activity code, its looked-up
 * designation and a percentage share. The constructor binds the table to the IdPromotor page's
 * JTable and sets the column layout. Edits pass through on_update, which fills in the designation
 * and renumbers the rows. validar checks the rows against the VAT regime and the percentage rules,
 * and adds its messages to a shared error group.
 */
package fme;

class CBTabela_PromCae extends CBTabela {
	
	@Override
	public String getPagina() { return "IdPromotor"; } 
	
	Frame_IdPromotor PAG=null;
	
	CBTabela_PromCae() { 
		tag="CAEs";
		PAG = (Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		// Without the page, started stays false and the table is bound to no widget.
		if(PAG==null) return;
		
		started=true;
		cols=new CHTabColModel[4];
		ordCol=0;
		// n_ordem has no header and holds the row number that numerar keeps.
		cols[0] = new CHTabColModel("n_ordem", null, true, false, false, null);
					  cols[1] = new CHTabColModel("cae", "CAE", true, true, true, null);
					  cols[2] = new CHTabColModel("cae_d", "Designação", true, false, true, null);
					  cols[3] = new CHTabColModel("perc", "% ", true, true, true, CFLib.VLD_PERC);
		init_dados(4);
		init_handler(PAG.getJTable_CAE());
		PAG.getJTable_CAE().addKeyListener(new TableKeyListener(this));
		
		// The column widths below are fractions of this width, and 0.2 + 0.7 + 0.1 fills it.
		handler.width= PAG.getJScrollPane_CAE().getWidth()-2;
		handler.set_col_comboD(1, 0.2, null, CTabelas.Cae, 0, 450);
		handler.set_col(2, 0.7, null);
		handler.set_col_text(3, 0.1, "R");
	}
	
	
	
	@Override
	void on_update(String colname, int row, String v)
	{
		// Finds the code in column 0 of the CAE table and takes column 1 as the designation.
		if(colname.equals("cae"))
		{   String design = CTabelas.Cae.lookup(0, v, 1);
			setColValue("cae_d", row, design);
		}
		numerar();
	}
	
	

	// ------------------ VALIDACAO -----------------------------------
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list= new CHValid_Grp(CBTabela_PromCae.this, "CAE");
	
		// Seleção de CAEs obrigatória nos regimes de IVA 0, 2 e 4
		if(CBData.RegimeIva.getByName("regime_iva").v.equalsIgnoreCase("0") ||
		   CBData.RegimeIva.getByName("regime_iva").v.equalsIgnoreCase("2") ||
		   CBData.RegimeIva.getByName("regime_iva").v.equalsIgnoreCase("4")) {
			// Under regimes 0, 2 and 4 an empty list ends validation with only this message.
			if(isEmpty()) {
				err_list.add_msg(new CHValid_Msg("CAEs", "Lista vazia - %o"));
				return err_list;
		    }
		}
		if(!isEmpty()) {
			if (err_list==null) err_list= new CHValid_Grp(CBTabela_PromCae.this, "CAE"); 
			// verificaçao automatica de campos obrigat
			         // --- valida as linhas todas :
	             String M= "-R-R";
			     for(int i=0 ; i<dados.size(); i++) {
			    	 TabError[] e=isIncompletAll(i, M);
				    for(int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
				 }
			     
		  if(!isUnique("cae")) err_list.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));
		  // The total must equal 100.0 exactly, so 60 and 40 pass while 60 and 39.5 fail.
		  if(getSum("perc")!=100.0) 
			 	err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da atividade"));
		     
		   // validacao manual linhas todas de cada campo:
		   double v=0.0, v_anterior=100.0;
		   int p=this.getColIndex("perc");
		   int n=dados.size();
		   for (int i=0; i<n; i++) {
		    	 String s=dados.elementAt(i)[p];
		    	 if(s.length()>0) {
		    		 v=Double.parseDouble(s);
		    		 if( _lib.round(v) > _lib.round(v_anterior) ) {
		    			 err_list.add_msg(new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de %"+" - ("+_lib.to_format(v_anterior)+" < "+_lib.to_format(v)+")" ));
		    			 // Only the first out-of-order pair is reported, for example 30 followed
		    			 // by 70.
		    			 return err_list;
		    		 }
		    		 v_anterior=v;
		    	 }
		     }
		}
		return err_list;
	}
		

}
