/*
 * Keeps the table of investment locations on the "LocInv" page, where each row has a location
 * number, a homogeneous zone, a parcel number and paired code/description columns for component,
 * support, municipality and parish. The constructor attaches the table to that page and builds its
 * columns through updateUI. Each cell edit reaches on_update, which keeps each code column in step
 * with its description column and blanks values that depend on it. The _filter_populate_* methods
 * narrow the shared CTabelas combo lists from the promoter type and the operation's "locarea"
 * value before filling an editor, and validar and validarFreg gather row errors into a
 * CHValid_Grp.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_predios extends CBTabela {

	public String getPagina() {return "localInv";}
	/**
	 * Page that owns the JTable; it stays null when the page lookup fails, and every other method
	 * then relies on started being false.
	 */
	Frame_LocInv PAG = null;
	/**
	 * Stores the flag last passed to updateUI; nothing in this class reads it back.
	 */
	boolean temzif = false;
	CBTabela_predios(){
		super();
		tag = "locais";
		this.PAG = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
		// Without the page there is no table to set up, so started stays false and updateUI
		// becomes a no-op.
		if (this.PAG == null) return;
		this.PAG.getJTable_predios().setName("predios_Tabela");
		this.PAG.getJScrollPane_preds().setName("predios_ScrollPane");
		started = true;


		// The listener gets this table object, so key events in the grid reach this class.
		this.PAG.getJTable_predios().addKeyListener(new TableKeyListener(this));

    	updateUI(false);
     	this.init_dados(14);
	 }

	/**
	 * The parish list depends on the row's municipality code, so the shared FreguesiasF1 table is
	 * filtered before the combo is filled with the row's current parish code. A row with no
	 * municipality gets a cleared list.
	 */
	void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row) {
		String freguesia = getColValue("freguesia", row);
		String concelho = getColValue("concelho", row);
		if (concelho.length() == 0)
			CTabelas.FreguesiasF1.clear_combo();
		else CTabelas.FreguesiasF1.set_filter(2, concelho);
		CTabelas.FreguesiasF1._populateComboBox(cboFiltered, freguesia);
	}

	public void clearDesc() {
		// Blanks both the code and the description of component and support on every row, so each
		// row has to be chosen again.
		for (int i = 0; i < this.dados.size(); i++){
			this.setColValue("desc", i, "");
			this.setColValue("desc_d", i, "");
			this.setColValue("apoio", i, "");
			this.setColValue("apoio_d", i, "");
			updateUI(false);
		}
	}

	/**
	 * Rebuilds all column models, the grouped two-level header and the cell editors each time it
	 * is called, and does nothing before the constructor has set started. The code columns (desc,
	 * apoio, concelho, freguesia) are set up hidden, and their "_d" partners are the ones given
	 * combo editors, so on_update has to fill in the codes.
	 */
	void updateUI(boolean _zif) {
		if (this.started) {
			this.temzif = _zif;
			this.cols = new CHTabColModel[11];
			this.cols[0] = new CHTabColModel("n_local", "<html>Local</html>", true, true, true, CFLib.VLD_INT);
			this.cols[1] = new CHTabColModel("zona_homogenea", "<html>Zona Homógenea</html>", true, true, true, null);
			this.cols[2] = new CHTabColModel("n_parc", "<html>N.º Parcelário</html>", true, true, true, null);
			this.cols[3] = new CHTabColModel("desc", "desc", true, true, false, null);
			this.cols[4] = new CHTabColModel("desc_d", "Componente", true, true, true, null);
			this.cols[5] = new CHTabColModel("apoio", "apoio", true, true, false, null);
			this.cols[6] = new CHTabColModel("apoio_d", "Apoio", true, true, true, null);
			this.cols[7] = new CHTabColModel("concelho", "conc", true, true, false, null);
			this.cols[8] = new CHTabColModel("concelho_d", "Concelho", true, true, true, null);
			this.cols[9] = new CHTabColModel("freguesia", "freg", true, true, false, null);
			this.cols[10] = new CHTabColModel("freguesia_d", "Freguesia", true, true, true, null);
			this.init_handler(this.PAG.getJTable_predios());
			// Column widths below are given as fractions, and this sets the handler width to the
			// scroll pane's current width.
			this.handler.width = this.PAG.getJScrollPane_preds().getWidth();
			this.ui = new GroupableTableHeaderUI();
			this.ui.setH(5, this.PAG.getJTable_predios());
			ui.add_col(0, 0, 1, 5, "<html>Nº<br>Local</html>");
			ui.add_col(1, 0, 1, 5, "<html>Zona Homogénea</html>");
			ui.add_col(2, 0, 1, 5, "<html>N.º Parcelário</html>");
			ui.add_col(3, 0, 4, 2, "<html>COMPONENTE AGRO e SILVO AMBIENTAL a beneficiar pelo investimento não produtivo</html>");
			ui.add_col(3, 2, 1, 3, "<html>Componente</html>");
			ui.add_col(4, 2, 1, 3, "<html>Apoio</html>");
			ui.add_col(5, 2, 1, 3, "<html>Concelho</html>");
			ui.add_col(6, 2, 1, 3, "<html>Freguesia</html>");
			this.PAG.getJTable_predios().getTableHeader().setUI(ui);

			this.handler.set_col_text(0, 0.06, "C");
			this.handler.set_col_text(1, 0.2, "C");
			this.handler.set_col_text(2, 0.2, "C");

			this.handler.set_col_comboF(4, 0.15, null, CTabelas._descF1, 1, 150);
			this.handler.set_col_comboF(6, 0.6, null, CTabelas.apoioF1, 1, 750);
			this.handler.set_col_comboS(8, 0.15,    null, CTabelas.Concelhos, 1, 150);
			this.handler.set_col_comboF(10, 0.15, null, CTabelas.FreguesiasF1, 1, 150);
		}

	}

	/**
	 * Returns the first row whose n_local text is exactly loc, or -1. The match is on the string,
	 * so "01" does not match "1".
	 */
	public int findLocal(String loc) {
		for (int i = 0; i < this.dados.size(); i++) {
			if (this.getColValue("n_local", i).equals(loc))
				return i;
		}
		return -1;
	}

	/**
	 * Builds a 25-character string of '0'/'1', one per index of filter, from promoter type,
	 * locarea and the row's component, and sets it as the filter on apoioF1. For example, promoter
	 * "01" with component "01" and locarea "07" sets only index 17, so only the eighteenth
	 * character is '1'.
	 */
	void _filter_populate_apoio(SteppedComboBox cboFiltered, int row) {

		String tipologia_d = getColValue("apoio_d", row);

		// The support list stays empty until the operation's locarea, the promoter type and the
		// row's component are all filled in.
		if (CBData.operacao.getByName("locarea").isEmpty() || CBData.Promotor.getByName("tipoProm").isEmpty() || this.getColValue("desc", row).equals("")) {
			CTabelas.apoioF1.clear_combo();
		} else {
			// one flag per apoio entry, set according to promoter type, ITI and component
			int[] filter= new int[25];
			// Only promoter types "01" and "02" enable entries. Any other type leaves every flag
			// at 0.
			boolean baldio = CBData.Promotor.getByName("tipoProm").getStringValue().equals("01");
			boolean prod = CBData.Promotor.getByName("tipoProm").getStringValue().equals("02");
			String iti = CBData.operacao.getByName("locarea").getStringValue();

			// "01" and "02" are the component codes that the blocks below test, with "01" called
			// agro and "02" called silvo.
			boolean agro = this.getColValue("desc", row).equals("01");
			boolean silvo = this.getColValue("desc", row).equals("02");

 			if (baldio && agro) {
				if (iti.equals("07")) filter[17]=1;
				else {
	 				filter[24]=1;
				}
			} else if (baldio && silvo) {
				if (iti.equals("03")){
					filter[12]=1;
	 				filter[10]=1;
	 				filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}
				if (iti.equals("07")){
					filter[12]=1;
	 				filter[10]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}

				if (iti.equals("05")){
					filter[12]=1;
	 				filter[10]=1;
					filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				} else if (iti.equals("02")){
					filter[12]=1;
	 				filter[10]=1;
	 				filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}

			} else if (prod && agro) {
				if(iti.equals("03")){
					filter[23]=1;
	 				filter[21]=1;
	 				filter[20]=1;
	 				filter[19]=1;
	 				filter[16]=1;
				}
				if(iti.equals("04")){
					filter[23]=1;
	 				filter[21]=1;
	 				filter[20]=1;
	 				filter[19]=1;
				}
				if(iti.equals("05")){
					filter[23]=1;
					filter[22]=1;
	 				filter[21]=1;
					filter[20]=1;
					filter[19]=1;
				}
				if (iti.equals("08")){
					filter[21]=1;
	 				filter[20]=1;
				}
				if (iti.equals("10")) filter[23]=1;
				if (iti.equals("11")) {
					filter[21]=1;
					filter[15]=1;
					filter[14]=1;
					filter[13]=1;
				}
				if (iti.equals("01")) filter[22]=1;
				if (iti.equals("02")){
					filter[23]=1;
					filter[22]=1;
					filter[19]=1;
				}
				if (iti.equals("06")){
					filter[23]=1;
					filter[21]=1;
					filter[20]=1;
					if (!iti.equals("06")) filter[10] = 1;
					if (iti.equals("03")) filter[7] = 1;
				}
				if (iti.equals("09")) {
					filter[21]=1;
					filter[20]=1;
					filter[18]=1;
				}
				if (iti.equals("07")) {
					filter[23]=1;
					filter[17]=1;
				}
			} else if (prod && silvo) {
				if(iti.equals("02") || iti.equals("03")){
					filter[12]=1;
	 				filter[10]=1;
	 				filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}
				if(iti.equals("04")){
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
	 			}
				if(iti.equals("05")){
					filter[12]=1;
	 				filter[10]=1;
	 				filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
	 			}
				if (iti.equals("06")){
					filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}
				if (iti.equals("07")){
					filter[12]=1;
	 				filter[10]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}

				if (iti.equals("08")){
					filter[11]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}
				if (iti.equals("09")){
					filter[9]=1;
					filter[8]=1;
					filter[7]=1;
					filter[6]=1;
				}
				if (iti.equals("10")) {
					filter[7]=1;
					filter[5]=1;
					filter[4]=1;
					filter[3]=1;
					filter[2]=1;
				}
				if(iti.equals("11")){
					filter[7]=1;
					filter[5]=1;
					filter[4]=1;
					filter[3]=1;
					filter[2]=1;
					filter[1]=1;
					filter[0]=1;
				}
			}

			// Each int is 0 or 1, so the string has one character per filter index, in index
			// order.
			StringBuilder sb = new StringBuilder();
			for (int i : filter) sb.append(Integer.toString(i));
			while (sb.length() < 2) sb.insert(0, "0");
			CTabelas.apoioF1.set_filterProd(2, sb.toString());
		}
		// Runs on both branches, so the combo is always refilled, keeping the row's current
		// support description as the value passed in.
		CTabelas.apoioF1._populateComboBox(cboFiltered, tipologia_d);
	}

	/**
	 * Works out a two-digit filter for the component list. The units digit is 1 when locarea is in
	 * the first list for the promoter type, and the tens digit is 1 when it is in the second list.
	 * For example, promoter "01" with locarea "03" gives 10, so the string is "10". Promoter "02"
	 * with "01" gives 1, which is padded to "01".
	 */
	void _filter_populate_desc(SteppedComboBox cboFiltered, int row) {

		String tipologia_d = getColValue("desc_d", row);

		if (CBData.operacao.getByName("locarea").isEmpty() || CBData.Promotor.getByName("tipoProm").isEmpty()) {
			CTabelas._descF1.clear_combo();
		} else {

			long filter= 0;
			boolean baldio = CBData.Promotor.getByName("tipoProm").getStringValue().equals("01");
			boolean prod = CBData.Promotor.getByName("tipoProm").getStringValue().equals("02");
			String iti = CBData.operacao.getByName("locarea").getStringValue();

			if (baldio) {
				String itis[] = {"02","05","07"};
				for (String s : itis) if(s.equals(iti)) {filter+=1; break;}
				String itis_silv[] = {"02","03","05","07"};
				for (String s : itis_silv) if(s.equals(iti)) {filter+=10; break;}
			}
			else if (prod) {
				String itis[] = {"01","02","03","04","05","06","07","08","09","10","11"};
				for (String s : itis) if(s.equals(iti)) {filter+=1; break;}
				String itis_silv[] = {"02","03","04","05","06","07","08","09","10","11"};
				for (String s : itis_silv) if(s.equals(iti)) {filter+=10; break;}
			}

			StringBuilder sb = new StringBuilder();
			sb.append(filter);
			while (sb.length() < 2) sb.insert(0, "0");
			CTabelas._descF1.set_filterProd(2, sb.toString());
		}
		CTabelas._descF1._populateComboBox(cboFiltered, tipologia_d);
	}

	/**
	 * Called after a cell changes. It copies between code and description columns through the
	 * lookup tables and clears the values that depend on the changed one. The calls end with a
	 * repaint so that cells changed indirectly show up.
	 */
	@Override void on_update(String colname, int nRow, String v) {

		if(colname.equals("n_local") && !this.getColValue("n_local", nRow).isEmpty())
		{
			// A value above 9999 (more than four digits) is refused with a message, and the cell
			// is blanked.
			int num_local =  Integer.valueOf(this.getColValue("n_local", nRow));
			if(num_local > 9999) {
				JOptionPane.showMessageDialog(null, "O Nº de local, não deve ter mais do que 4 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
				this.setColValue("n_local", nRow, "");
			}
		}
		if (colname.equals("concelho_d")) {
			String concelho = CTabelas.Concelhos.lookup(1, v, 0);
			// Only a real change of municipality clears the parish. The recursive call with
			// "concelho" matches none of the branches below, so it only repaints.
			if (!concelho.equals(this.getColValue("concelho", nRow))) {
				this.setColValue("concelho", nRow, concelho);
				this.setColValue("freguesia_d", nRow, "");
				this.setColValue("freguesia", nRow, "");
				this.on_update("concelho", nRow, concelho);
			}
		}
		if (colname.equals("desc")) {
			String comp = CTabelas.desc.lookup(0, v, 1);
			this.setColValue("desc_d", nRow, comp);
			this.setColValue("apoio", nRow, "");
			this.setColValue("apoio_d", nRow, "");
		}

		if (colname.equals("desc_d")){
			String comp = CTabelas.desc.lookup(1, v, 0);
			this.setColValue("desc", nRow, comp);
			this.setColValue("apoio", nRow, "");
			this.setColValue("apoio_d", nRow, "");
			// While data is loaded from XML this check is skipped. Otherwise a non-empty component
			// that differs from row 0's is refused and cleared, so that all rows share one
			// component.
			if (colname.equalsIgnoreCase("desc_d") && !CBData.reading_xml) {
	        	String componente = this.getColValue("desc_d", 0);
				if (!componente.equals(this.getColValue("desc_d", nRow)) && !this.getColValue("desc_d", nRow).isEmpty()) {
					JOptionPane.showMessageDialog(null, "<html>No mesmo formulário de candidatura apenas é possível apresentar candidatura a uma componente.<br/> Se pretende candidatar-se a outra componente da ITI deve proceder ao preenchimento e submissão de outro formulário de candidatura.</html>", "Erro", JOptionPane.ERROR_MESSAGE);
					this.setColValue("desc", nRow, "");
					this.setColValue("desc_d", nRow, "");
				}
	        }

		}

		if (colname.equals("apoio_d")) {
			String apoio = CTabelas.apoio.lookup(1, v, 0);
			this.setColValue("apoio", nRow, apoio);
			// Changing the support, by code or by description, clears the expenses in qinv.
			CBData.qinv.clearDesp();
		}
		if (colname.equals("apoio")){
			String apoio_d = CTabelas.apoio.lookup(0, v, 1);
			this.setColValue("apoio_d", nRow, apoio_d);
			CBData.qinv.clearDesp();
		}
 		// The parish code is taken from FreguesiasF1, the filtered list, and not during XML
 		// loading. The reverse lookup below uses the full Freguesias table.
 		if (colname.equals("freguesia_d") && !CBData.reading_xml) {
			String freguesia = CTabelas.FreguesiasF1.lookup(1, v, 0);
			this.setColValue("freguesia", nRow, freguesia);
		}
		if (colname.equals("freguesia")) {
			String freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
			this.setColValue("freguesia_d", nRow, freguesia_d);
		}
      this.handler.j.repaint();
	}

	/**
	 * Rows without a location number are skipped. For the rest, the first four characters of the
	 * parish code must equal the municipality code. A parish description that has no code is also
	 * reported as a mismatch.
	 */
	CHValid_Grp validarFreg(CHValid_Grp err_list) {
		this.handler.stop_editing();
		if (err_list == null) err_list = new CHValid_Grp(this, "Freguesia");
		if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("Freguesia", "Lista vazia"));
		for (int i = 0; i < this.dados.size(); i++) {
			String conc = this.getColValue("concelho", i);
			String freg = this.getColValue("freguesia", i);
      		String freg_d= this.getColValue("freguesia_d", i);
	  		if(this.getColValue("n_local",i).isEmpty()) continue;
	  		if(!freg.equalsIgnoreCase("")) {
				String freg1 = freg.substring(0,4);
				if (!freg1.equalsIgnoreCase(conc)) {
					err_list.add_msg(new CHValid_Msg("error", "Linha "+(i+1)+": Freguesia não corresponde ao Concelho seleccionado."));
				}
			}
			if(!freg_d.equals("") && freg.equals("")) {
        		err_list.add_msg(new CHValid_Msg("error", "Linha "+(i+1)+": Freguesia não corresponde ao Concelho seleccionado."));
			}
		}
		return err_list;
	}

	/**
	 * Collects all row errors for this table. These cover rows with the same location number whose
	 * zone, component or support differ, the location-number sequence, incomplete cells,
	 * four-digit locations, mixed components and the parcel number format.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		this.handler.stop_editing();
		if (err_list == null) err_list = new CHValid_Grp(this, "Identificação das locais alvo de investimentos não produtivos");
		if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("localInv", "Lista vazia"));
		TabError[] e;
		int comp =0;
		double local = 0;
		for (int i = 0; i < this.dados.size(); i++) {
		  String loci=this.getColValue("n_local", i);
		  // j starts at i, so each later row with the same location number is compared with row i.
		  // Comparing a row with itself never reports anything.
		  for (int j = i; j < this.dados.size();j++){
		      String locj=this.getColValue("n_local", j);
		      if (!this.getColValue("n_local", i).isEmpty() && loci.equals(locj)){
			  	if (!this.isEqual("zona_homogenea", i, j)) err_list.add_msg(new CHValid_Msg("zone", "Linha "+(j+1)+": Zona homogénea diferente do indicado na linha "+(i+1)+" para o local "+locj));
			  	if (!this.isEqual("desc", i, j)) err_list.add_msg(new CHValid_Msg("desc", "Linha "+(j+1)+": Descrição diferente do indicado na linha "+(i+1)+" para o local "+locj));
			  	if (!this.isEqual("apoio", i, j)) err_list.add_msg(new CHValid_Msg("apoio", "Linha "+(j+1)+": Apoio diferente do indicado na linha "+(i+1)+" para o local "+locj));
		      }
		  }
		  if(!this.getColValue("n_local", i).equals("")){
			if (_lib.to_double(this.getColValue("n_local", i)) <1.0) {
				err_list.add_msg(new CHValid_Msg("local", "Linha "+(i+1)+": Nº local incorrecto"));
			}
			// local holds the highest number reached so far, and each number must equal it or be
			// one higher. For example, 1,1,2 passes, but 1,3 reports row 2 because 3 is greater
			// than 1+1, and local stays at 1.
			if (_lib.to_double(this.getColValue("n_local", i)) < local || _lib.to_double(this.getColValue("n_local", i)) > local +1.0){
			  	err_list.add_msg(new CHValid_Msg("local", "Linha "+(i+1)+": Nº local tem de ser sequencial começando em 1 e admitindo repetições"));
			}
			local = (local+1.0 == _lib.to_double(this.getColValue("n_local", i))) ? local+1.0 : local;
		   }

			// The mask marks each column as required ("R") or not ("-") according to its visible
			// flag, and so matches the set of columns shown in the grid.
			String mask = this.getMask(i);
			e = this.isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
		   if(!this.getColValue("n_local", i).isEmpty())
		   {
			int num_local =  Integer.valueOf(this.getColValue("n_local", i)) ;
		    if(num_local > 9999) {
				err_list.add_msg(new CHValid_Msg("n_local", 'E', "Linha "+(i+1)+": O Nº de local, não deve ter mais do que 4 dígitos"));
		    }
			// comp counts the numbered rows whose component differs from row 0's. Any count above
			// zero adds one summary error after the loop.
			String componente = this.getColValue("desc", 0);
			if (!componente.equals(this.getColValue("desc", i))) {
				comp = comp +1;
			}
			}
			// A parcel number must be 13 digits, optionally followed by a hyphen and 3 digits, for
			// example "1234567890123-001". The checks below also refuse all zeros and a leading 9.
			if (!isRowEmpty(i) && !this.getColValue("n_parc", i).matches("\\d{13}") && !this.getColValue("n_parc", i).matches("\\d{13}-\\d{3}")){
				err_list.add_msg(new CHValid_Msg("n_parc", 'E', "Linha "+(i+1)+": Formato de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos"));
			}
			if(this.getColValue("n_parc", i).equals("0000000000000") || this.getColValue("n_parc", i).equals("0000000000000-000")){
				err_list.add_msg(new CHValid_Msg("n_parc", 'E', "Linha "+(i+1)+": Número de parcelário inválido"));
			}
			if(this.getColValue("n_parc", i).matches("9\\d{12}") || this.getColValue("n_parc", i).matches("9\\d{12}-\\d{3}")){
				err_list.add_msg(new CHValid_Msg("n_parc", 'E', "Linha "+(i+1)+": Número de parcelário inválido, o primeiro dígito não pode ser 9"));
			}

		}
		if (comp !=0){
			err_list.add_msg(new CHValid_Msg("desc", 'E',"No mesmo formulário de candidatura apenas é possível apresentar candidatura a uma componente. Se pretende candidatar-se a outra componente da ITI deve proceder ao preenchimento e submissão de outro formulário de candidatura."));
		}
		return err_list;
	}

 	private boolean isEqual(String f1, int r1, int r2) {
		return this.getColValue(f1, r1).equals(this.getColValue(f1, r2));
	}

	/**
	 * Builds one character per column model, "R" where the column is visible and "-" otherwise.
	 * nRow is not used, so every row gets the same mask.
	 */
	private String getMask(int nRow) {
      StringBuffer mask = new StringBuffer("");
      for (int i = 0; i < this.cols.length; i++)
    		mask.append(this.cols[i].visible ? "R" : "-");
      return mask.toString();
	}
}
