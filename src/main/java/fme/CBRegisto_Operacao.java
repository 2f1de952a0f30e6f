/*
 * Registers the form page backed by the LocInv frame under the tag "Operacao". It binds that
 * frame's area combo, commitment start and end combos, two yes/no option groups, the investment
 * total and the two investment date text fields as named fields in Campos. Edits reach on_update.
 * There the investment dates are range-checked against two fixed bounds, a year range is derived
 * for CBData.mob and the total is recomputed through CBData.qinv. A change of area clears the
 * dependent descriptions and expenses, and at most one option group is enabled, depending on the
 * chosen start code. The three validar methods each fill a separate message group from the same
 * fields.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * classe que regista a a pagina Operacao (tag=<Operacao>)
 */
class CBRegisto_Operacao extends CBRegisto {

    @Override
    public String getPagina() {
        // The page key "LocInv" differs from the XML tag "Operacao" set in the constructor.
        return "LocInv";
    }   
    /**
     * Assigned once in the constructor from the page registry. It holds the widgets bound to
     * fields and the ones toggled directly in on_update.
     */
    Frame_LocInv PAG = null;
    /**
     * The last locarea value acted on, so that dependent data is cleared only on a real change.
     * Because it starts empty, the first non-empty selection triggers a clear.
     */
    String prevloc = "";
    /**
     * The "yyyy-MM-dd" pattern produces exactly 10 characters, which is why on_update and validar
     * treat longer text as not a plain date.
     */
    private DateFormat data_in = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The lower and upper bounds for both investment dates. They are parsed once in the
     * constructor and compared in on_update.
     */
    private Date data_ini;
    private Date data_fi;

    CBRegisto_Operacao() {
        try {
            // The bounds are parsed before the page lookup, so they are set even when the
            // constructor returns early.
            data_ini = data_in.parse("2011-01-26");
            data_fi = data_in.parse("2014-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tag = "Operacao";
        // If the LocInv page is not registered, the constructor stops here: Campos stays empty and
        // started is not set to true.
        PAG = (Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
        if (PAG == null) {
            return;
        }
        started = true;
        // The values shared by both option groups. A "0" stored in the second group produces the
        // 'E' message in validar3.
        String[] opt2 = {"1", "0"};

        Campos.add(new CHCampo_Combo("locarea", "_itiF1", PAG.getJComboBox_locarea(), this));
        Campos.add(new CHCampo_Combo("data_i", "datai", PAG.getJComboBox_initComp(), this));
        Campos.add(new CHCampo_Combo("data_f", "dataf", PAG.getJComboBox_endComp(), this));
        // Each option group gets a yes checkbox and then a no checkbox, in the same order as
        // opt2's values, plus a separate clear checkbox as dummy.
        CHCampo_Opt comp_sn = new CHCampo_Opt("declara", opt2, this);
        comp_sn.addComponent(PAG.getJCheckBox_initComp_Sim());
        comp_sn.addComponent(PAG.getJCheckBox_endComp_Nao());
        comp_sn.dummy = PAG.jCheckBox_Comp_Clear;
        Campos.add(comp_sn);
        CHCampo_Opt comp_sn2 = new CHCampo_Opt("declara2", opt2, this);
        comp_sn2.addComponent(PAG.getJCheckBox_initComp_Sim2());
        comp_sn2.addComponent(PAG.getJCheckBox_endComp_Nao2());
        comp_sn2.dummy = PAG.jCheckBox_Comp_Clear2;
        Campos.add(comp_sn2);

        // The total is registered without this record, unlike the two date fields below; it is
        // written through setInv.
        Campos.add(new CHCampo_Text("invTotal", PAG.getJTextField_invTotal(), CFLib.VLD_VALOR_0));
        Campos.add(new CHCampo_Text("initInv", PAG.getJTextField_initInv(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("endInv", PAG.getJTextField_endInv(), CFLib.VLD_DATA, this));
    }

    void setInv(double t) {
        // Stores the number as text formatted by _lib.to_string in the invTotal field.
        getByName("invTotal").setStringValue(_lib.to_string(t));
    }

    @Override
    String on_xml(String tag) {
        // Only the three combo fields are exported through on_xml_d with their CTabelas table;
        // every other tag returns an empty string.
        if (tag.equals("locarea")) {
            return on_xml_d(tag, CTabelas.locarea);
        } else if (tag.equals("data_i")) {
            return on_xml_d(tag, CTabelas.datai);
        } else if (tag.equals("data_f")) {
            return on_xml_d(tag, CTabelas.dataf);
        }

        return "";
    }

    /**
     * Maps the selected start code through CTabelas.datai.lookup(0, code, 1) and parses the result
     * as yyyy-MM-dd. If the combo is empty or the text fails to parse, the current date is
     * returned, so the result is never null.
     */
    public Date getInicioCompromisso() {
        DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
        Date ret = new Date();

        try {
            if (!getByName("data_i").isEmpty()) {
                ret = data.parse(CTabelas.datai.lookup(0, getByName("data_i").v, 1));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The same as getInicioCompromisso, but using data_f and CTabelas.dataf.
     */
    public Date getFimCompromisso() {
        DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
        Date ret = new Date();

        try {
            if (!getByName("data_f").isEmpty()) {
                ret = data.parse(CTabelas.dataf.lookup(0, getByName("data_f").v, 1));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void clearITI() {
        // prevloc is not reset here, so a later locarea update that restores the previous value
        // does not clear anything.
        getByName("locarea").clear();
    }

    @Override
    void on_update(String tag) {

        if (tag.equals("initInv") && !getByName("initInv").isEmpty()) {
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            // If parsing fails, dt keeps the current date and the range checks run on today's
            // date.
            Date dt = new Date();

            try {
                dt = data.parse(getByName("initInv").v);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dt.before(data_ini)) {
                JOptionPane.showMessageDialog(null, "Atenção, apenas são elegíveis despesas efetuadas após a data de encerramento do anterior concurso, ou seja, a partir de 26/01/2011", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("initInv").clear();

            }
            // Both bound checks run in turn on the same dt, even after the first one has cleared
            // the field.
            if (dt.after(data_fi)) {
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("initInv").clear();

            }


        }
        if (tag.equals("endInv") && !getByName("endInv").isEmpty()) {
            DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
            Date dt = new Date();

            // dtv stays at the current date unless initInv has text. The ordering check below also
            // requires initInv to be non-empty.
            Date dtv = new Date();
            try {
                // If endInv fails to parse, the rest of the try block is skipped, so initInv is
                // not parsed either.
                dt = data.parse(getByName("endInv").v);
                if (!getByName("initInv").v.equalsIgnoreCase("")) {
                    dtv = data.parse(getByName("initInv").v);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dt.before(data_ini)) {
                JOptionPane.showMessageDialog(null, "Atenção, apenas são elegíveis despesas efetuadas após a data de encerramento do anterior concurso, ou seja, a partir de 26/01/2011", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("endInv").clear();

            }
            if (dt.after(data_fi)) {
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("endInv").clear();

            }

            // Example: if endInv is a day earlier than initInv, compareTo returns a negative value
            // and endInv is cleared after the error dialog.
            if (dt.compareTo(dtv) < 0 && !getByName("initInv").v.equalsIgnoreCase("")) {
                JOptionPane.showMessageDialog(null, "A Data de Fim de Investimento não pode ser anterior à Data de Início", "Erro", JOptionPane.ERROR_MESSAGE);
                getByName("endInv").clear();
            }
        }

        // This runs after the checks above, so a date just cleared there counts as empty and the
        // default year range is used.
        if (tag.equals("initInv") || tag.equals("endInv")) {
            int temp_f;
            int ano_i = 2009;
            int ano_f = 2015;

            if (getByName("initInv").isEmpty() || getByName("endInv").isEmpty()) {

            } else {
                // Text longer than 10 characters is not a plain yyyy-MM-dd value, so the default
                // years are kept.
                if (getByName("initInv").v.length() > 10 || getByName("endInv").v.length() > 10) {

                } else {
                    // The year is the text before the first '-', converted with to_double and
                    // truncated to int.
                    ano_i = (int) _lib.to_double(getByName("initInv").getStringValue().split("-")[0]);
                    temp_f = (int) _lib.to_double(getByName("endInv").getStringValue().split("-")[0]);
                    // The end year replaces the default only if it is below that default and not
                    // before the start year. Example: with start year Y and end year Y+1 below the
                    // default, ano_f becomes Y+1; if the end year equals the default, the default
                    // stays.
                    if (temp_f < ano_f && temp_f >= ano_i) {
                        ano_f = temp_f;
                    }

                    //Para introduzir despesas dos anos anteriores usar a linha seguinte
                    if (ano_i < 2007) {
                        // This floors the start year at a minimum; it is not capped against ano_f.
                        ano_i = 2007;
                    }
                }
            }

            // The mobilisation UI receives the new year range before the investment total is
            // recomputed.
            CBData.mob.updateUI(ano_i, ano_f);
            CBData.qinv.calcTotalInv();
        }

        // A change of area invalidates the descriptions in CBData.preds and the expenses in
        // CBData.qinv, so both are cleared.
        if (tag.equals("locarea") && !getByName("locarea").getStringValue().equals(prevloc)) {
            prevloc = getByName("locarea").getStringValue();
            CBData.preds.clearDesc();
            CBData.qinv.clearDesp();
        }

        if (tag.equals("data_i")) {
            // Code "05" enables only the first option group, and "10" enables only the second. The
            // disabled group has its selection cleared and its stored value set to empty, so
            // validar3 asks for it again if that code is chosen later.
            if (getByName("data_i").getStringValue().equals("05")) {
                PAG.jCheckBox_endComp_Nao.setEnabled(true);
                PAG.jCheckBox_initComp_Sim.setEnabled(true);
                PAG.jLabel_Comp_SN.setEnabled(true);
                PAG.jLabel_Comp_Sim.setEnabled(true);
                PAG.jLabel_Comp_Nao.setEnabled(true);
                PAG.jCheckBox_endComp_Nao2.setEnabled(false);
                PAG.jCheckBox_initComp_Sim2.setEnabled(false);
                PAG.jButtonGroup_Comp2.clearSelection();
                PAG.jLabel_Comp_SN2.setEnabled(false);
                PAG.jLabel_Comp_Sim2.setEnabled(false);
                PAG.jLabel_Comp_Nao2.setEnabled(false);
                getByName("declara2").setStringValue("");

            }
            if (getByName("data_i").getStringValue().equals("10")) {
                PAG.jCheckBox_endComp_Nao2.setEnabled(true);
                PAG.jCheckBox_initComp_Sim2.setEnabled(true);
                PAG.jLabel_Comp_SN2.setEnabled(true);
                PAG.jLabel_Comp_Sim2.setEnabled(true);
                PAG.jLabel_Comp_Nao2.setEnabled(true);
                PAG.jCheckBox_endComp_Nao.setEnabled(false);
                PAG.jCheckBox_initComp_Sim.setEnabled(false);
                PAG.jButtonGroup_Comp.clearSelection();
                PAG.jLabel_Comp_SN.setEnabled(false);
                PAG.jLabel_Comp_Sim.setEnabled(false);
                PAG.jLabel_Comp_Nao.setEnabled(false);
                getByName("declara").setStringValue("");

            }
            // Any other code, including an empty one, disables and empties both option groups.
            if (!getByName("data_i").getStringValue().equals("05") && !getByName("data_i").getStringValue().equals("10")) {

                PAG.jCheckBox_endComp_Nao.setEnabled(false);
                PAG.jCheckBox_initComp_Sim.setEnabled(false);
                PAG.jButtonGroup_Comp.clearSelection();
                PAG.jLabel_Comp_SN.setEnabled(false);
                PAG.jLabel_Comp_Sim.setEnabled(false);
                PAG.jLabel_Comp_Nao.setEnabled(false);
                getByName("declara").setStringValue("");
                PAG.jCheckBox_endComp_Nao2.setEnabled(false);
                PAG.jCheckBox_initComp_Sim2.setEnabled(false);
                PAG.jButtonGroup_Comp2.clearSelection();
                PAG.jLabel_Comp_SN2.setEnabled(false);
                PAG.jLabel_Comp_Sim2.setEnabled(false);
                PAG.jLabel_Comp_Nao2.setEnabled(false);
                getByName("declara2").setStringValue("");

            }

        }
    }

    /**
     * Validation for the commitment section. It creates the titled group when none is passed in,
     * so callers can chain it. It requires both commitment combos, requires the first option when
     * the start code is "05", and requires the second option when the code is "10".
     */
    CHValid_Grp validar3(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Datas de compromisso das medidas agro ou silvoambientais da ITI");
        }
        if (getByName("data_i").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("data_i", "Data de Início de Compromisso - %o"));
        }
        if (getByName("data_f").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("data_f", "Data de Fim de Compromisso - %o"));
        }
        if (getByName("data_i").getStringValue().equals("05") && (getByName("declara").getStringValue().equals(""))) {
            err_list.add_msg(new CHValid_Msg("declara", "Declarou no PU2012 a intenção de prolongar o compromisso agro e/ou silvoambiental da ITI por mais um ano - %o"));
        }

        // This message is built with an explicit 'E' type, unlike the others here, and is added
        // when the second option answered "0".
        if (getByName("data_i").getStringValue().equals("10") && (getByName("declara2").getStringValue().equals("0"))) {
            err_list.add_msg(new CHValid_Msg("data_i", 'E', "Atenção, apenas deve submeter o seu pedido de apoio aos INP, após a formalização da sua candidatura aos compromissos agro e silvoambientais da ITI no PU2013"));
        }

        if (getByName("data_i").getStringValue().equals("10") && (getByName("declara2").getStringValue().equals(""))) {
            err_list.add_msg(new CHValid_Msg("declara2", "Formalizou a candidatura aos compromissos agro e/ou silvoambientais da ITI através da submissão do PU2013 - %o"));
        }

        return err_list;
    }

    /**
     * Validation for the investment dates. It requires both dates and flags text longer than 10
     * characters. It then compares the parsed dates with each other and with the commitment start
     * and end dates.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Investimento e Calendarização");
        }
        if (getByName("initInv").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("initInv", "Data de início - %o"));
        } else {
            if (getByName("initInv").v.length() > 10) {
                err_list.add_msg(new CHValid_Msg("initInv", "Data de início do investimento incorrecta"));
            }
        }
        if (getByName("endInv").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("endInv", "Data de conclusão - %o"));
        } else {
            if (getByName("endInv").v.length() > 10) {
                err_list.add_msg(new CHValid_Msg("endInv", "Data de conclusão do investimento incorrecta"));
            }
        }
        //só se validar se a data de início estiver inserida
        //verifica-se se a data de fim é menor que a data de início          

        Date inv_ini_date = CFType_Data.parse_date(getByName("initInv").v);
        // Both dates are parsed with CFType_Data.parse_date. Each comparison below runs only when
        // the dates it uses are non-null.
        Date inv_end_date = CFType_Data.parse_date(getByName("endInv").v);

        if (inv_ini_date != null && inv_end_date != null) {
            if (inv_end_date.before(inv_ini_date)) {

                err_list.add_msg(new CHValid_Msg("endInv", "A data de conclusão do investimento não pode ser anterior à data de início do investimento"));
            }
        }
        // These fall back to the current date when the combos are empty. With no start code
        // chosen, any initInv before today is therefore flagged.
        Date ini_compromisso = getInicioCompromisso();
        Date fim_compromisso = getFimCompromisso();
        if (ini_compromisso != null && inv_ini_date != null && inv_ini_date.before(ini_compromisso)) {
            err_list.add_msg(new CHValid_Msg("initInv", "Atenção, apenas são elegíveis despesas efetuadas após a data de início do compromisso agro/silvoambiental"));
        }
        if (fim_compromisso != null && inv_end_date != null && inv_end_date.after(fim_compromisso)) {
            err_list.add_msg(new CHValid_Msg("endInv", "Atenção, a execução da operação, não deve ultrapassar a data do termo do compromisso agro e/ou silvoambiental"
                    + ", sob pena desta candidatura poder ser recusada"));
        }

        return err_list;
    }

    /**
     * Validation for the intervention area: it only requires locarea to be non-empty.
     */
    CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Localização da Área de Intervenção");
        }

        if (getByName("locarea").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("locarea", "ITI - %o"));
        }
        return err_list;
    }
}
