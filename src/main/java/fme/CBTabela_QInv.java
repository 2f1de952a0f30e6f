/*
 * Backs the editable table of non-productive investment rows on the Qinv page, each row tied to a
 * location from CBData.preds, with an expense type, unit, dimensions, quantity, unit value,
 * optional VAT and a year/month. The constructor finds the page, wires its table and calls
 * updateUI, which builds the column models and editors. User edits and XML loads both pass through
 * on_update, which derives desp, unid, quant, inv_s and inv_c from the edited cells and blanks
 * values that depend on them. updateUI and on_update end in calcTotalInv, which writes the overall
 * total to CBData.operacao and per-year sums to CBData.mob, while validar checks every row against
 * the same shared CBData tables.
 */
package fme;

class CBTabela_QInv extends CBTabela {

    /**
     * The key returned here is the same one the constructor passes to fmeFrame.Paginas.getPage to
     * find this table's frame.
     */
    @Override
    public String getPagina() {
        return "Qinv";
    }

    /**
     * Stays null when no Qinv page is registered; the constructor then returns before started is
     * set, so updateUI never runs for this instance.
     */
    Frame_Qinv PAG = null;
    boolean temzif = false;
    /**
     * These flags hold the last arguments given to updateUI; _iva also chooses whether inv_c or
     * inv_s is summed in calcTotalInv, enables the VAT formula in calcTotal, makes taxa required
     * in validar and lets xmlValue store taxa and inv_c.
     */
    boolean _iva = false;
    boolean _quant = true;
    boolean _m1 = true;
    boolean _m2 = true;
    boolean _m3 = true;
    /**
     * on_update turns the description chosen in desp_novo back into an expense code through this
     * table, so it only resolves descriptions that were offered by the most recent
     * _populate_despesa call.
     */
    CTabela codigo_desp = new CTabela();

    CBTabela_QInv() {
        tag  = "locais2";

        PAG = (Frame_Qinv)fmeFrame.Paginas.getPage("Qinv");
        // Without a page there is no table to wire, so init_dados is skipped as well.
        if (PAG == null) return;
        PAG.getJTable_predios().setName("qinv_Tabela");
        PAG.getJScrollPane_preds().setName("qinv_ScrollPane");

        // Must be set before updateUI below, because updateUI returns at once while started is
        // false.
        started = true;

        PAG.getJTable_predios().addKeyListener(new TableKeyListener(this));

        // Starts with VAT off and the quantity and three dimension flags on; these values go
        // straight into the column models.
        updateUI(false, true, true, true, true);

        init_dados(14);
    }

    // ========================================================================
    //  Cria uma nova CTabela apenas com os locais existentes
    //  na tabela de prédios
    // ========================================================================
    void _populate_n_local2(SteppedComboBox cboFiltered, int row) {
        // The current location is read before CTabelas.N_Local2 is replaced, so the new combo can
        // still select it.
        String n_local = getColValue("n_local", row);
        // CTabelas.N_Local2 is shared and is rebuilt from scratch on every call, so its contents
        // always reflect CBData.preds as it is at that moment.
        CTabelas.N_Local2 = new CTabela();
        java.util.Vector<String> locs = new java.util.Vector<>();
        // Both the display and the code come from column 0 of the copied preds rows.
        CTabelas.N_Local2.dCol = 0;
        CTabelas.N_Local2.cCol = 0;

        if (!CBData.preds.dados.isEmpty()) {
            // Keeps only the first preds row for each non-blank n_local; for example, locals "1",
            // "2", "1", "" yield two entries, taken from rows 0 and 1.
            for (int i=0; i < CBData.preds.dados.size(); i++) {
                if (CBData.preds.getColValue("n_local",i).equalsIgnoreCase("")) continue;
                if (!locs.contains(CBData.preds.getColValue("n_local",i))) {
                    CTabelas.N_Local2.data_table.add(CBData.preds.dados.elementAt(i));
                    locs.add(CBData.preds.getColValue("n_local",i));
                }
            }
        } else {
            // With no preds rows the location combo gets an empty list.
            CTabelas.N_Local2.data_table = new java.util.Vector<>();
        }

        CTabelas.N_Local2._populateComboBox(cboFiltered, n_local);
    }

    /**
     * Blanks desp_novo, desp and desp_d on each row and touches no other column.
     */
    public void clearDesp(){
        for (int i=0; i < dados.size(); i++) {
            setColValue("desp_novo",i,"");
            setColValue("desp",i,"");
            setColValue("desp_d",i,"");
        }
    }

    // ========================================================================
    //  Cria uma nova CTabela apenas com os investimentos permitidos
    //  para o tipo de promotor, o tipo de local e a área
    // ========================================================================
    void _populate_despesa(SteppedComboBox cboFiltered, int row) {
        // The current selection is read first so the rebuilt combo can keep showing it.
        String desp_novo = getColValue("desp_novo", row);
        CTabela desp_permitidas = new CTabela();
        desp_permitidas.dCol = 0;
        desp_permitidas.cCol = 0;
        // codigo_desp is searched by description (column 1) and returns the code (column 0). It
        // holds the rows of the last list filled.
        codigo_desp.dCol = 1;
        codigo_desp.cCol = 0;

        if (!CBData.preds.dados.isEmpty()) {
            // tipoProm "01" sets baldio and "02" sets prod; agro and silvo come from the preds
            // desc of the row's location, found with findLocal.
            boolean baldio = CBData.Promotor.getByName("tipoProm").getStringValue().equals("01");
            boolean prod = CBData.Promotor.getByName("tipoProm").getStringValue().equals("02");
            String iti = CBData.operacao.getByName("locarea").getStringValue();
            boolean agro = CBData.preds.getColValue("desc", CBData.preds.findLocal(getColValue("n_local", row))).equals("01");
            boolean silvo =  CBData.preds.getColValue("desc",CBData.preds.findLocal(getColValue("n_local",row))).equals("02");
            java.util.Vector<String> v= new java.util.Vector<>();
            // codigo_desp is cleared in place, while desp_permitidas is a fresh table on each
            // call.
            codigo_desp.data_table.clear();

            // The four branches are tried in this order and at most one runs; a promotor or
            // location matching none of them, or a locarea value not listed, leaves v empty and
            // the combo gets no options. For example, prod with agro and locarea "06" offers codes
            // 31, 40, 60 and 83 in that order.
            if (prod && agro) {
                if (iti.equals("01")) {
                    v.add("44");v.add("45");v.add("49");v.add("83");
                } else if (iti.equals("02")) {
                    v.add("33");v.add("35");v.add("60");v.add("83");
                } else if (iti.equals("03")) {
                    v.add("01");v.add("13");v.add("25");v.add("45");v.add("76");v.add("38");v.add("60");v.add("83");
                } else if (iti.equals("04")) {
                    v.add("02");v.add("13");v.add("25");v.add("31");v.add("38");v.add("45");v.add("67");v.add("76");v.add("60");
                    v.add("63");v.add("65");v.add("83");
                } else if (iti.equals("05")) {
                    v.add("12");v.add("22");v.add("31");v.add("36");v.add("67");v.add("60");v.add("63");
                    v.add("83");
                } else if (iti.equals("06")) {
                    v.add("31");v.add("40");v.add("60"); v.add("83");
                } else if (iti.equals("07")) {
                    v.add("29");v.add("32");v.add("67");v.add("60");
                    v.add("83");
                } else if (iti.equals("08")) {
                    v.add("10");v.add("16");v.add("21");v.add("28");v.add("39");v.add("50");
                    v.add("60");v.add("83");
                } else if (iti.equals("09")) {
                    v.add("43");v.add("67"); v.add("76"); v.add("60"); v.add("83");
                } else if (iti.equals("10")) { 
                    v.add("76");v.add("67");v.add("43");v.add("60");v.add("83");
                } else if (iti.equals("11")) {
                    v.add("76");v.add("39");v.add("67");
                    v.add("50");v.add("60");v.add("83");v.add("82");
                }
            } else if (prod && silvo) {
                if (iti.equals("02")) {
                    v.add("84");v.add("03");v.add("15");v.add("47");v.add("61");v.add("81");
                } else if (iti.equals("03")) {
                    v.add("84");v.add("03");v.add("15");v.add("47");v.add("61");v.add("81");
                } else if (iti.equals("04")) { 
                    v.add("84");v.add("03");v.add("15");v.add("47");v.add("52");v.add("61");v.add("62");v.add("64");v.add("81");
                } else if (iti.equals("05")) {
                    v.add("84");v.add("03");v.add("15");v.add("47");v.add("52");v.add("61");v.add("66");v.add("81");
                } else if (iti.equals("06")) {
                    v.add("84");v.add("03");v.add("15");v.add("86");v.add("52");v.add("61");v.add("81");
                } else if (iti.equals("07")) {
                    v.add("84");v.add("03"); v.add("15");v.add("86");v.add("52");v.add("61");v.add("81");
                } else if (iti.equals("08")) {
                    v.add("84");v.add("03");v.add("15");v.add("85");
                    v.add("86");v.add("52");v.add("61");v.add("81");
                } else if (iti.equals("09")) {
                    v.add("84");v.add("03");v.add("15");v.add("86");
                    v.add("52");v.add("61");v.add("81");
                } else if (iti.equals("10")) {
                    v.add("84");v.add("15");
                    v.add("61");v.add("69");v.add("71");v.add("72");v.add("73");
                    v.add("74");v.add("75");v.add("81");
                } else if (iti.equals("11")) {
                    v.add("84");v.add("15");v.add("61");v.add("62");
                    v.add("69");v.add("71");v.add("74");v.add("47");v.add("81");
                }
            } else if (baldio && agro){
                // Separate if statements are used here, but their locarea values differ, so only
                // one of them can add codes.
                if (iti.equals("02")) {
                    v.add("06"); v.add("07"); v.add("08"); v.add("09"); v.add("19"); v.add("23"); v.add("24");
                    v.add("26"); v.add("27"); v.add("51"); v.add("60"); v.add("83");
                }
                if (iti.equals("05")) {
                    v.add("12"); v.add("20"); v.add("21");
                    v.add("34"); v.add("60"); v.add("83");
                }
                if (iti.equals("07")) {
                    v.add("29"); v.add("32"); v.add("67"); v.add("60");
                    v.add("83");
                }
            } else if (baldio && silvo){
                if (iti.equals("02")) {
                    v.add("84");v.add("03"); v.add("15"); v.add("47"); v.add("61"); v.add("81");
                }
                if (iti.equals("03")) {
                    v.add("84");v.add("03"); v.add("15"); v.add("47"); v.add("61"); v.add("81");
                }
                if (iti.equals("05")) {
                    v.add("84"); v.add("03"); v.add("15"); v.add("47"); v.add("52");
                    v.add("61"); v.add("66"); v.add("81");
                }
                if (iti.equals("07")) {
                    v.add("84"); v.add("03"); v.add("15"); v.add("86"); v.add("52"); v.add("61"); v.add("81");
                }
            }  

            // For each code the combo row holds only the inp description (column 1), while
            // codigo_desp keeps code, description and inp column 2. For code "31" that gives a
            // combo row with the description of 31 and a codigo_desp row of "31", that description
            // and its column-2 value.
            for (String s : v) {
                String[] arr = new String[1];
                String[] cod = new String[3];
                arr[0] = CTabelas.inp.lookup(0, s, 1);
                cod[0] = s;
                cod[1] = CTabelas.inp.lookup(0, s, 1);
                cod[2] = CTabelas.inp.lookup(0, s, 2);
                desp_permitidas.data_table.add(arr);
                codigo_desp.data_table.add(cod);
            }
        } else {
            // With no preds rows both lists are replaced by empty vectors, so a desp_novo edit
            // afterwards finds no code in codigo_desp.
            codigo_desp.data_table = new java.util.Vector<>();
            desp_permitidas.data_table = new java.util.Vector<>();
        }

        desp_permitidas._populateComboBox(cboFiltered, desp_novo);
    }

    // ========================================================================
    //  Cria uma nova CTabela apenas com as freguesias pertencentes ao concelho
    // ========================================================================
    void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row) {
        // The freguesia is read before the filter changes so the combo can reselect it.
        String freguesia = getColValue("freguesia",row);
        String concelho = getColValue("concelho",row);

        // A blank concelho clears the combo; otherwise the freguesia list is filtered on its
        // column 2 matching the concelho value.
        if (concelho.length() == 0) {
            CTabelas.FreguesiasF1.clear_combo();
        } else {
            CTabelas.FreguesiasF1.set_filter(2, concelho);
        }

        CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
    }

    void updateUI(boolean iva, boolean quant, boolean m1, boolean m2, boolean m3) {
        if (!started) return;

        _iva = iva;
        _quant = quant;
        _m1 = m1;
        _m2 = m2;
        _m3 = m3;

        // All 17 column models are rebuilt on every call; the dimension and quantity flags feed
        // the fourth constructor argument of their columns and iva feeds the fifth argument of
        // taxa and inv_c.
        cols = new CHTabColModel[17];

        cols[0] = new CHTabColModel("n_dossier", "<html>N.º<br>Dossier</html>", true, false, true, CFLib.VLD_INT);
        cols[1] = new CHTabColModel("n_local", "<html>N.º<br>Local</html>", true, true, true, CFLib.VLD_INT);
        cols[2] = new CHTabColModel("desp_novo", "<html>Investimento não Produtivo</html>", true, true, true, null);
        cols[3] = new CHTabColModel("desp", "desp", true, true, false, null);
        cols[4] = new CHTabColModel("desp_d", "desp_d", true, true, false, null);
        cols[5] = new CHTabColModel("desc", "Descrição do Investimento", true, true, true,null);
        cols[6] = new CHTabColModel("unid", "unid", true, true, false,null);
        cols[7] = new CHTabColModel("unid_d", "Unidades", true, true, true,null);
        cols[8] = new CHTabColModel("comp", "Comprimento", true, m1, true, CFLib.VLD_VALOR_0);
        cols[9] = new CHTabColModel("alt", "Altura", true, m2, true, CFLib.VLD_VALOR_0);
        cols[10] = new CHTabColModel("larg", "Largura", true, m3, true, CFLib.VLD_VALOR_0);
        cols[11] = new CHTabColModel("quant", "<html>Quantidade</html>", true, quant, true, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("val_unit", "<html>Valor<br>Unitário</html>", true, true, true, CFLib.VLD_VALOR_0);
        cols[13] = new CHTabColModel("inv_s", "Investimento<br>proposto<br>(S/IVA)", true, false, true, CFLib.VLD_VALOR_0);
        cols[14] = new CHTabColModel("taxa", "Taxa<br>IVA", true, true, iva, CFLib.VLD_INT);
        cols[15] = new CHTabColModel("inv_c", "Investimento<br>proposto<br>(C/IVA)", true, false, iva, CFLib.VLD_VALOR_0);
        cols[16] = new CHTabColModel("data", "Data<br>realização<br>(A/M)", true, true, true, CFLib.VLD_ANO_MES);

        // The handler is initialised again against the page's table so it picks up the new column
        // models.
        init_handler(PAG.getJTable_predios());
        handler.width = PAG.getJScrollPane_preds().getWidth();

        handler.set_col_text(0, 0.07, "C");
        // Column 1 is bound to whichever CTabelas.N_Local2 object exists at this call, and column
        // 2 to CTabelas._inpF1.
        handler.set_col_comboF(1, 0.07, null, CTabelas.N_Local2, 1, 100);
        handler.set_col_comboF(2, 0.5, null, CTabelas._inpF1, 1, 500);
        // Columns 3, 4 and 6 get no editor set up here; desp, desp_d and unid are filled by
        // on_update from other cells.
        handler.set_col_text(5, 0.25, "C");
        handler.set_col_comboS(7, 0.15, null, CTabelas.UniExp, 1, 150);
        handler.set_col_text(8, 0.12, "C");
        handler.set_col_text(8, 0.12, "C");
        handler.set_col_text(9, 0.12, "C");
        handler.set_col_text(10, 0.12, "C");
        handler.set_col_text(11, 0.10, "C");
        handler.set_col_text(12, 0.12, "C");
        handler.set_col_text(13, 0.15, "C");
        // The VAT rate combo and the inv_c column are set up only when VAT is on.
        if (iva) {
            handler.set_col_comboS(14, 0.10, null, CTabelas.Iva, 1, 150);
            handler.set_col_text(15, 0.15, "C");
        }
        handler.set_col_text(16, 0.12, "C");

        //atualizar total do investimento
        calcTotalInv();

    }

    /**
     * Blanks taxa and inv_c on each row, leaving inv_s and everything else as entered.
     */
    public void removeIVA() {

        for (int i = 0; i != dados.size(); i++) {
            setColValue("taxa", i, "");
            setColValue("inv_c", i, "");
        }
    }

    @Override
    void on_update(String colname, int nRow, String v) {
        // A change to inv_s or taxa recomputes inv_c across all rows through calcTotal, not just
        // for nRow.
        if (colname.equals("inv_s") || colname.equals("taxa")) {
            calcTotal();
        }
        if (colname.equals("desp_novo")) {
            // Maps the chosen description to its code through codigo_desp (column 1 to column 0);
            // desp then takes inp column 2 for that code and desp_d takes inp2 column 1.
            String despesas = codigo_desp.lookup(1, v, 0);
            setColValue("desp", nRow, CTabelas.inp.lookup(0, despesas, 2));

            setColValue("desp_d", nRow, CTabelas.inp2.lookup(0, despesas, 1));
            // Codes 29, 31, 32, 33, 43 and 44 force the unit to "056", shown as "Metro cubico";
            // validar later requires all three dimensions for these same codes. quant is not
            // derived in this branch because colname here is desp_novo.
            if (despesas.equals("29") || despesas.equals("31") || despesas.equals("32") || despesas.equals("33")
                    || despesas.equals("43") || despesas.equals("44")) {
                setColValue("unid", nRow, "056");
                setColValue("unid_d", nRow, "Metro cubico");

            }

        }
        if (colname.equals("unid_d")) {
            // Resolves the unit code from the chosen description, then derives quant per unit:
            // "055" keeps only comp, "056" multiplies all three dimensions, "060" drops alt and
            // multiplies larg by comp, and any other unit clears all dimensions so quant is typed
            // in directly. For example, "060" with larg 2.5 and comp 4 gives quant 10.
            String unidades = CTabelas.UniExp.lookup(1, v, 0);
            setColValue("unid", nRow, unidades);
            if (getColValue("unid", nRow).equals("055")) {
                setColValue("larg", nRow, "");
                setColValue("alt", nRow, "");

                if (!getColValue("comp", nRow).isEmpty()) {
                    // quant is comp rounded to two decimals; with no comp, quant is blanked.
                    double totalquant = _lib.round(_lib.to_double(getColValue("comp", nRow)), 2);
                    setColValue("quant", nRow, _lib.to_string(totalquant));

                } else {
                    setColValue("quant", nRow, "");
                }
            } else if (getColValue("unid", nRow).equals("056")) {

                // quant is set only when all three dimensions are present; otherwise it is
                // blanked.
                if (!getColValue("larg", nRow).isEmpty() && !getColValue("comp", nRow).isEmpty() && !getColValue("alt", nRow).isEmpty()) {
                    double totalquant = _lib.round(_lib.to_double(getColValue("larg", nRow)) * _lib.to_double(getColValue("alt", nRow)) * _lib.to_double(getColValue("comp", nRow)), 2);
                    setColValue("quant", nRow, _lib.to_string(totalquant));

                } else {
                    setColValue("quant", nRow, "");
                }
            } else if (getColValue("unid", nRow).equals("060")) {
                setColValue("alt", nRow, "");

                if (!getColValue("larg", nRow).isEmpty() && !getColValue("comp", nRow).isEmpty()) {
                    double totalquant = _lib.round(_lib.to_double(getColValue("larg", nRow)) * _lib.to_double(getColValue("comp", nRow)), 2);
                    setColValue("quant", nRow, _lib.to_string(totalquant));

                } else {
                    setColValue("quant", nRow, "");
                }
            } else {
                setColValue("comp", nRow, "");
                setColValue("larg", nRow, "");
                setColValue("alt", nRow, "");
                setColValue("quant", nRow, "");

            }
        }
        // After a dimension edit quant uses the fullest product available, without checking the
        // unit: all three give a volume, larg and comp an area, comp alone is copied unrounded,
        // and none blanks quant. For example, comp 10, alt 1.2 and larg 0.5 give 6.
        if (colname.equals("larg") || colname.equals("alt") || colname.equals("comp")) {
                if (!getColValue("larg", nRow).isEmpty() && !getColValue("alt", nRow).isEmpty() && !getColValue("comp", nRow).isEmpty()) {
                    double totalquant = _lib.round(_lib.to_double(getColValue("larg", nRow)) * _lib.to_double(getColValue("alt", nRow)) * _lib.to_double(getColValue("comp", nRow)), 2);
                    setColValue("quant", nRow, _lib.to_string(totalquant));
                    // Pricing columns are blanked after quant changes so the amounts must be
                    // entered again for the new quantity.
                    setColValue("val_unit", nRow, "");
                    setColValue("inv_s", nRow, "");
                    setColValue("inv_c", nRow, "");
                    setColValue("taxa", nRow, "");
                } else if (!getColValue("larg", nRow).isEmpty() && !getColValue("comp", nRow).isEmpty()) {
                    double totalquant = _lib.round(_lib.to_double(getColValue("larg", nRow)) * _lib.to_double(getColValue("comp", nRow)), 2);
                    setColValue("quant", nRow, _lib.to_string(totalquant));
                    setColValue("val_unit", nRow, "");
                    setColValue("inv_s", nRow, "");
                    setColValue("inv_c", nRow, "");
                    setColValue("taxa", nRow, "");

                } else if (!getColValue("comp", nRow).isEmpty()) {
                    setColValue("quant", nRow, getColValue("comp", nRow));
                    setColValue("val_unit", nRow, "");
                    setColValue("inv_s", nRow, "");
                    setColValue("inv_c", nRow, "");
                    setColValue("taxa", nRow, "");
                } else {
                    // In this branch val_unit is kept and only quant and the derived amounts are
                    // blanked.
                    setColValue("quant", nRow, "");
                    setColValue("inv_s", nRow, "");
                    setColValue("inv_c", nRow, "");
                    setColValue("taxa", nRow, "");
                }
            }
        

        // A directly typed quant blanks the unit value and both amounts, as a dimension edit does.
        if (colname.equals("quant")) {
            setColValue("val_unit", nRow, "");
            setColValue("inv_s", nRow, "");
            setColValue("inv_c", nRow, "");
            setColValue("taxa", nRow, "");

        }
        if (colname.equals("val_unit")) {
            // inv_s is quant times val_unit rounded to two decimals, e.g. 6 × 12.345 = 74.07; if
            // either is blank inv_s is blanked. inv_c is blanked in both cases.
            if (!getColValue("quant", nRow).isEmpty() && !getColValue("val_unit", nRow).isEmpty()) {
                double totalsiva = _lib.round(_lib.to_double(getColValue("quant", nRow)) * _lib.to_double(getColValue("val_unit", nRow)), 2);
                setColValue("inv_s", nRow, _lib.to_string(totalsiva));
            } else {
                setColValue("inv_s", nRow, "");
            }
            setColValue("inv_c", nRow, "");
        }

        // garantir que total do investimento está atualizado em CBData
        calcTotalInv();

        numerar(0);

        // The table is repainted once, after every derived cell for this edit has been written.
        handler.j.repaint();
    }

    /**
     * Sums inv_c when VAT is on, else inv_s, over all rows into the operation total, and buckets
     * the same amounts by the year before the first "/" of data. If getAnoI returns 1 and getAnoF
     * returns 3, vals has three slots and a row whose data starts with "2/" adds its amount to
     * vals[1].
     */
    public void calcTotalInv() {
        double tot = 0;
        int ano_i = 0, ano_f=0;
        double vals [] = null;
        // When CBData.mob is null, ano_i and ano_f stay 0 and vals stays null, so no year is
        // bucketed and only the total is computed.
        if(CBData.mob != null){
             ano_i = CBData.mob.getAnoI();
             ano_f = CBData.mob.getAnoF();
             vals = new double[ano_f - ano_i+1];
        }
        int currYear = 0;
        for (int i = 0; i < dados.size(); i++) {
            // A blank data cell gives year 0; such rows, and rows whose year lies outside the
            // range, still count in tot but go to no yearly slot.
            currYear = (int) _lib.to_double(getColValue("data", i).length() > 0 ? getColValue("data", i).split("/")[0] : "0");
            if (vals != null && currYear >= ano_i && currYear <= ano_f) {
                vals[currYear - ano_i] += _lib.to_double(getColValue(_iva ? "inv_c" : "inv_s", i));
            }
            tot += _lib.to_double(getColValue(_iva ? "inv_c" : "inv_s", i));
        }
        // The yearly array is handed to CBData.mob only when it exists; the total always goes to
        // CBData.operacao.
        if(CBData.mob != null) CBData.mob.setVals(vals);
        CBData.operacao.setInv(tot);
    }

    /**
     * Returns at once for an empty table and skips empty rows; without VAT inv_c is a copy of
     * inv_s.
     */
    public void calcTotal() {
        if (isEmpty()) return;

        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i)) continue;
            String val = getColValue("inv_s", i);
            if (val.equals("")) {
                setColValue("inv_s", i, val);
            } else if (_iva == true) {
                double perc;
                double rata = 0;


                // A blank rate counts as zero; a non-integer rate makes Integer.parseInt throw
                // NumberFormatException.
                if (getColValue("taxa", i).equals("")) {
                    perc = 0;
                } else {
                    perc = Integer.parseInt(getColValue("taxa", i)) / 100.0;
                }

                //ir buscar pro-rata ao iva
                if (CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {
                    // pro_rata applies only when regime_iva is "2"; in any other regime rata stays
                    // 0.
                    rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100.0;
                }

                // inv_c = inv_s × (1 + rate × (1 − pro-rata)), rounded to two decimals. For
                // example, inv_s 1000, taxa 23 and pro_rata 40 give 1000 × (1 + 0.23 × 0.6) =
                // 1138.0.
                perc = _lib.round(_lib.to_double(val) * (1 + perc * (1 - rata)), 2);

                setColValue("inv_c", i, String.valueOf(perc));

            } else {
                setColValue("inv_c", i, val);

            }
        }

    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        // Editing is stopped first so a value still being typed is committed before the rows are
        // checked.
        handler.stop_editing();
        if (err_list == null) err_list = new CHValid_Grp(this, "Classificação dos Investimentos");

        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("localInv", "Lista vazia"));

        }
        for (int i = 0; i < dados.size(); i++) { //percorrer as linhas da tabela!
            if (!getColValue("desp_novo", i).isEmpty()) {

                // The code is found from the description through CTabelas.inp here rather than
                // through codigo_desp, so the check does not depend on which combo list was last
                // built.
                String despesas = CTabelas.inp.lookup(1, getColValue("desp_novo", i), 0);
                if (despesas.equals("29") || despesas.equals("31") || despesas.equals("32") || despesas.equals("33")
                        || despesas.equals("43") || despesas.equals("44")) {

                    if (getColValue("comp", i).isEmpty() || getColValue("larg", i).isEmpty() || getColValue("alt", i).isEmpty()) {
                        err_list.add_msg(new CHValid_Msg("desp_novo", "Linha " + (i + 1) + ": Os INP relacionados com a reconstrução/recuperação de muros/muretes têm que ser indicados em m3, pelo que deverão preencher as colunas Comprimento, Altura e Largura, conforme consta do(s) orçamento(s)."));
                    }

                    if (despesas.equals("44")) {
                        double altura = _lib.to_double(getColValue("alt", i));
                        double largura = _lib.to_double(getColValue("larg", i));

                        // These are width warnings ('W') for code 44 by height band.
                        if (altura < 3 && largura > 0.6) {
                            err_list.add_msg(new CHValid_Msg("larg", 'W', "Linha " + (i + 1) + ": Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura média não deve ser superior a 0,6 m." ));
                        }
                        if (altura >= 3 && altura < 4 && largura > 0.7) {
                            err_list.add_msg(new CHValid_Msg("larg", 'W', "Linha " + (i + 1) + ": Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura média não deve ser superior a 0,7 m." ));
                        }
                        if (altura >= 4 && altura < 5 && largura > 0.8) {
                            err_list.add_msg(new CHValid_Msg("larg", 'W', "Linha " + (i + 1) + ": Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura média não deve ser superior a 0,8 m." ));
                        }
                        if (altura >= 5 && altura < 6 && largura > 0.9) {
                            err_list.add_msg(new CHValid_Msg("larg", 'W', "Linha " + (i + 1) + ": Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura média não deve ser superior a 0,9 m." ));
                        }
                        if (altura >= 6 && largura > 1.0) {
                            err_list.add_msg(new CHValid_Msg("larg", 'W', "Linha " + (i + 1) + ": Para a altura indicada dos muros de suporte de pedra posta de solcalcos, a largura média não deve ser superior a 1,0 m." ));
                        }
                    }
                }
            }

            // Required-field and unit checks apply only to rows with a dossier number.
            if (!getColValue("n_dossier", i).isEmpty()) {

                if (getColValue("n_local", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("n_local", "Linha " + (i + 1) + ": Nº. Local - %o"));
                }
                if (getColValue("desp_novo", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("desp_novo", "Linha " + (i + 1) + ": Investimento não Produtivo - %o"));
                }
                if (getColValue("desc", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("desc", "Linha " + (i + 1) + ": Descrição do Investimento - %o"));
                }
                if (getColValue("unid_d", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("unid_d", "Linha " + (i + 1) + ": Unidades - %o"));
                } else if (getColValue("unid", i).equals("056")) {

                    if (getColValue("comp", i).isEmpty() || getColValue("larg", i).isEmpty() || getColValue("alt", i).isEmpty()) {
                        err_list.add_msg(new CHValid_Msg("unid_d", "Linha " + (i + 1) + ": Para a unidade Metro Cúbico é obrigatório o preenchimento das colunas Comprimento, Altura e Largura."));

                    }
                } else if (getColValue("unid", i).equals("055")) {

                    if (getColValue("comp", i).isEmpty() || !getColValue("alt", i).isEmpty() || !getColValue("larg", i).isEmpty()) {
                        err_list.add_msg(new CHValid_Msg("unid_d", "Linha " + (i + 1) + ": Para a unidade Metro é obrigatório o preenchimento da coluna Comprimento."));

                    }

                } else if (getColValue("unid", i).equals("060")) {

                    if (getColValue("comp", i).isEmpty() || getColValue("larg", i).isEmpty() || !getColValue("alt", i).isEmpty()) {
                        err_list.add_msg(new CHValid_Msg("unid", "Linha " + (i + 1) + ": Para a unidade Metro Quadrado é obrigatório o preenchimento das colunas Comprimento e Largura."));

                    }

                } else if (!getColValue("comp", i).isEmpty() || !getColValue("larg", i).isEmpty() || !getColValue("alt", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("unid_d", "Linha " + (i + 1) + ": Para a unidade escolhida deve preencher diretamente a coluna Quantidade. Não deve preencher as colunas Comprimento, Altura e Largura."));

                }
                if (getColValue("quant", i).isEmpty()) {


                    if (!getColValue("unid", i).equals("060") || !getColValue("unid", i).equals("055") || !getColValue("unid", i).equals("056")) {
                        err_list.add_msg(new CHValid_Msg("quant", "Linha " + (i + 1) + ": Quantidade - %o"));
                    }

                } else {
                    // quant is compared with the product rounded to two decimals using exact
                    // equality; larg 2.5 and comp 4 pass with quant 10.
                    if (getColValue("unid", i).equals("060")) {
                        double a1 = _lib.to_double(getColValue("quant", i));
                        double at = _lib.round((_lib.to_double(getColValue("larg", i)) * _lib.to_double(getColValue("comp", i))), 2);
                        if (a1 != at) {
                            err_list.add_msg(new CHValid_Msg("quant", "Linha " + (i + 1) + ": Para a unidade escolhida o valor da Quantidade deve ser igual ao produto do Comprimento e Largura."));

                        }
                    }
                    if (getColValue("unid", i).equals("055")) {
                        double a1 = _lib.to_double(getColValue("quant", i));
                        double at = _lib.round((_lib.to_double(getColValue("comp", i))), 2);
                        if (a1 != at) {
                            err_list.add_msg(new CHValid_Msg("quant", "Linha " + (i + 1) + ": Para a unidade escolhida o valor da Quantidade deve ser igual ao Comprimento."));

                        }
                    }
                    if (getColValue("unid", i).equals("056")) {
                        double a1 = _lib.to_double(getColValue("quant", i));
                        double at = _lib.round((_lib.to_double(getColValue("larg", i)) * _lib.to_double(getColValue("alt", i)) * _lib.to_double(getColValue("comp", i))), 2);
                        if (a1 != at) {
                            err_list.add_msg(new CHValid_Msg("quant", "Linha " + (i + 1) + ": Para a unidade escolhida o valor da Quantidade deve ser igual ao produto do Comprimento, Altura e Largura."));

                        }
                    }

                }
                if (getColValue("val_unit", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("val_unit", "Linha " + (i + 1) + ": Valor Unitário - %o"));
                }

                // The VAT rate is required only while VAT is on.
                if (getColValue("taxa", i).isEmpty() && _iva) {
                    err_list.add_msg(new CHValid_Msg("taxa", "Linha " + (i + 1) + ": Taxa IVA - %o"));
                }

                if (getColValue("data", i).isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("data", "Linha " + (i + 1) + ": Data de Realização - %o"));
                }
           
            }
            // a validação da data de Realização entre o intervalo inicial e final
            
            String strdata = getColValue("data", i)+"/01";
            String strdataaux = getColValue("data", i)+"/30";
            String strdataini = CBData.operacao.getByName("initInv").v;
            String strdataend = CBData.operacao.getByName("endInv").v;
            
            if (strdata != null && !strdata.isEmpty() && strdataini != null && !strdataini.isEmpty()&& strdataend != null && !strdataend.isEmpty()) {
                
                java.util.Date dt = CFType_Data.parse_date(strdata.replace("/", "-"));
                java.util.Date dtaux = CFType_Data.parse_date(strdataaux.replace("/", "-"));
                java.util.Date dti = CFType_Data.parse_date(strdataini);
                java.util.Date dte = CFType_Data.parse_date(strdataend);
                
                if (dt != null && dti != null && dte != null) {
                    if ((dt.before(dti) && dtaux.before(dti))||(dte.before(dt) && dte.before(dtaux))) {
                        err_list.add_msg(new CHValid_Msg("data", "Linha " + (i + 1) + ": A data de realização (A/M) da operação não pode situar-se fora do intervalo definido para a realização do investimento com a “data de início do investimento” e “data de conclusão do investimento“"));
                    }
                }
            }
            
            //verificar o n de locais que não consta na recolha de dados
            if (!getColValue("n_dossier",i).isEmpty()) {
                if (!getColValue("n_local",i).isEmpty()) {
                    //procurar na tabela dos dados da tabela preds , o n de locais
                    String num_local = getColValue("n_local",i);
                    int dif_loc=0;
                    for (int k = 0; k < CBData.preds.dados.size(); k++) {

                        if (!CBData.preds.getColValue("n_local",k).isEmpty()) {
                            String num_local_preds = CBData.preds.getColValue("n_local", k);
                            if (num_local.equals(num_local_preds)) {
                                dif_loc++;
                            }
                        }
                    }
                    if (dif_loc==0) {
                        err_list.add_msg(new CHValid_Msg("data", "Linha " + (i + 1) + ": O Nº de Local, não existe na tabela de \"Identificação dos locais alvo de investimentos não produtivos\", na página 3 do formulário."));
                    }
                }
            }
        }
        
            //verificar se os nº de local da tabela da página 3 tem associado algum investimento 
            int dif_loc2=0;
            // Collects the locations used by rows that have both a dossier and a location number,
            // then checks each non-blank preds location against them. For example, preds locations
            // 1 and 2 with rows using only 1 produce one message.
            java.util.ArrayList<String> localinvest = new java.util.ArrayList<>();
            
            for (int k = 0; k < CBData.preds.dados.size(); k++) {

                if (!CBData.preds.getColValue("n_local",k).isEmpty()) {
                    String num_loc_preds = CBData.preds.getColValue("n_local", k);
                    
                    for (int t = 0; t < dados.size(); t++) {
                        if (!getColValue("n_dossier",t).isEmpty() && !getColValue("n_local",t).isEmpty()) {
                            localinvest.add(getColValue("n_local",t));
                        }    
                    }
                    int indice = localinvest.indexOf(num_loc_preds);
                    if (indice == -1) {
                        dif_loc2++;
                    }
                }
            }
            
            // Only one message is added, however many page-3 locations lack an investment.
            if (dif_loc2 != 0) {
                err_list.add_msg(new CHValid_Msg("data", "Existem locais descritos na página 3, que não tem investimentos associados."));
            }
        return err_list;

    }

    /**
     * Builds one character per column, "R" for a visible column and "-" otherwise, so 17 columns
     * give a 17-character mask.
     */
    private String getMask(int nRow) {
        StringBuffer mask = new StringBuffer("");

        for (int i = 0; i < cols.length; i++) {
            mask.append(cols[i].visible ? "R" : "-");
        }
        return mask.toString();
    }

    @Override
    public void xmlValue(String path, String tag, String v) {

        // idx_xml is the row chosen by the most recent key tag; a key tag moves it to the row
        // whose key column equals v and returns without storing anything.
        int i = idx_xml;
        int j = getColIndex(tag);
        if (j < 0) return;
        if (j == keyCol) {
            for (int k = 0; k < dados.size(); k++) {
                if (v.equals(dados.elementAt(k)[keyCol])) {
                    idx_xml = k;
                    return;
                }
            }

            // An unmatched key sets idx_xml to -1, and following tags are then ignored until a
            // matching key arrives.
            idx_xml = -1;

        }

        if (idx_xml == -1) return;
        if (!cols[j].xml_enabled) return;

        // A "0" in a CFType_ValorS column is loaded as blank.
        if (v.equals("0") && cols[j].vld != null && cols[j].vld instanceof CFType_ValorS) v = "";

        // The value is normalised through the row's validator when the handler has one for this
        // row, else through the column's validator.
        if (handler instanceof CHTabQuadro && ((CHTabQuadro) handler).row_vld[i] != null) {
            ((CHTabQuadro) handler).row_vld[i].setString(v);
            v = ((CHTabQuadro) handler).row_vld[i].getString();
        } else if (cols[j].vld != null) {
            cols[j].vld.setString(v);
            v = cols[j].vld.getString();
        }

        // With VAT on every tag is stored; with VAT off taxa and inv_c are dropped. Stored values
        // go through on_update so derived columns are recomputed as they are after an edit.
        if (_iva) {
            System.out.println("Loaded " + v);
            dados.elementAt(i)[j] = v;
            on_update(tag, i, v);
        } else if (tag.equals("taxa")) {
            System.out.println("Not Loaded " + v);

        } else if (tag.equals("inv_c")) {
            System.out.println("Not Loaded " + v);
        } else {
            System.out.println("Loaded " + v);
            dados.elementAt(i)[j] = v;
            on_update(tag, i, v);

        }

    }

}
