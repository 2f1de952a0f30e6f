package fme;

/**
 * Investimento de cada ano, entre o ano de inicio e o de conclusao do investimento, na pagina
 * Financ; os valores vem de CBTabela_QInv.calcTotalInv.
 */
class CBTabela_mao_obra extends CBTabela {
  public String getPagina() {
    return "Financ";
  }

  Frame_Financ PAG = null;
  int anoI = 0, anoF = 0;

  CBTabela_mao_obra() {
    tag = "mao_obra";
    PAG = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
    // Without the Financ page the table stays unstarted. setVals and clear then do nothing.
    if (PAG == null) return;
    started = true;
    updateUI(2009, 2015);
  }

  int getAnoI() {
    return anoI;
  }

  int getAnoF() {
    return anoF;
  }

  void updateUI(int anoI, int anoF) {
    this.anoI = anoI;
    this.anoF = anoF;
    if (!started) return;
    // One column per year, both ends included, plus Total. For 2009 to 2015 that is 7 + 1 = 8
    // columns.
    cols = new CHTabColModel[anoF - anoI + 2];
    for (int a = anoI; a <= anoF; a++) cols[a - anoI] = new CHTabColModel("ano_" + a, "" + a, false, false, true, null);
    cols[cols.length - 1] = new CHTabColModel("total", "Total", false, false, true, null);
    init_dados(1);
    init_handler(PAG.getJTable_predios());
    handler.width = PAG.getJScrollPane_preds().getWidth() - 3;
    // Each column gets 1/max(n, 6) of the width. With 8 columns each gets 1/8. With fewer than 6
    // columns the widths do not fill the table.
    for (int i = 0; i < cols.length; i++) handler.set_col_text(i, 1.0 / Math.max(cols.length, 6), "R");
  }

  void setVals(double[] vals) {
    if (!started) return;
    double t = 0;
    for (int i = 0; i < cols.length - 1; i++) {
      // Years missing from vals count as 0. Extra values are ignored.
      double v = i < vals.length ? vals[i] : 0;
      t += v;
      dados.elementAt(0)[i] = _lib.to_string(v);
    }
    // The last column holds the sum of the years shown.
    dados.elementAt(0)[cols.length - 1] = _lib.to_string(t);
    handler.fireTableDataChanged();
  }

  /** Os anos vem das datas da pagina 3 e os valores da pagina 4: limpar e refazer os valores. */
  void clear() {
    if (started) CBData.qinv.calcTotalInv();
  }
}
