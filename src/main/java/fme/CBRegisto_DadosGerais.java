/*
 * Holds the candidature year and the authorisation to transmit personal data. Each value is read
 * from the IdPromotor page, stored as "DadosGerais" and checked by validar. The year field uses
 * the shared VLD_ANO_CAND validator and starts at its ano_final.
 */
package fme;

/**
 * Ano de candidatura e autorizacao de transmissao dos dados, na pagina IdPromotor.
 */
class CBRegisto_DadosGerais extends CBRegisto {
  public String getPagina() {
    return "IdPromotor";
  }

  Frame_IdPromotor PAG = null;

  CBRegisto_DadosGerais() {
    tag = "DadosGerais";
    PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
    // Without the page, started stays false and no fields are added, so xmlPrint writes nothing
    // and init does nothing.
    if (PAG == null) return;
    started = true;
    Campos.add(new CHCampo_Text("ano_cand", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
    String[] opt1 = {"1"};
    CHCampo_Opt aut = new CHCampo_Opt("autorizo", opt1, this);
    aut.addComponent(PAG.getJCheckBox_AutSim());
    // The dummy box is what CHCampo_Opt.show selects when the value matches no option.
    aut.dummy = PAG.jCheckBox_AutClear;
    Campos.add(aut);
    init();
  }

  /** O ano de candidatura comeca no ultimo ano aceite. */
  void init() {
    if (started) getByName("ano_cand").setStringValue("" + CFLib.VLD_ANO_CAND.ano_final);
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Dados Gerais");
    // extract pulls the current screen values into v first, so the emptiness checks see what the
    // user typed.
    extract();
    if (getByName("ano_cand").isEmpty()) err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Candidatura - %o"));
    if (getByName("autorizo").isEmpty()) err_list.add_msg(new CHValid_Msg("autorizo", "Autorização de transmissão dos dados pessoais - %o"));
    return err_list;
  }
}
