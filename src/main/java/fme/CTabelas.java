/*
 * Loads the lookup tables from the UTF-8 resource tabelas.txt into the static fields. A line
 * starting with "[" opens a new table, and each later data line becomes one row split on '|';
 * blank lines and lines starting with '#' are skipped. After reading, tables are assigned by name.
 * Each F1 table is its own CTabela over the same row arrays, so a filter set on one does not
 * affect the other.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Tabelas de consulta do formulario, lidas de tabelas.txt (junto a esta classe).
 * As tabelas F1 sao copias com filtro proprio.
 */
class CTabelas {
  static CTabela _itiF1, locarea, datai, dataf, Concelhos, ConcelhosF1, NUTS_II, NUTS_III, Distritos,
      Beneficiario, Estado_civil, Cae, N_Local2, inp, inp2, _inpF1, FreguesiasF1, Freguesias, UniExp,
      Iva, _descF1, desc, apoioF1, apoio, Doc1, Doc3;

  CTabelas() {
    HashMap<String, CTabela> t = new HashMap<String, CTabela>();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        CTabelas.class.getResourceAsStream("tabelas.txt"), "UTF-8"))) {
      CTabela actual = null;
      for (String l; (l = in.readLine()) != null;) {
        if (l.trim().isEmpty() || l.startsWith("#")) continue;
        // The name runs up to the first ']', so "[Concelhos]" names the table Concelhos, and a
        // repeated name replaces the earlier table in the map. Data lines split with limit -1,
        // which keeps trailing empty cells: "01|Lisboa|" gives three cells, the last one empty.
        if (l.startsWith("[")) t.put(l.substring(1, l.indexOf(']')), actual = new CTabela());
        else actual.data_table.add(l.split("\\|", -1));
      }
    } catch (Exception e) {
      // A read error is only printed; the assignments below still run, and t.get returns null for
      // any name the file did not supply.
      e.printStackTrace();
    }
    Distritos = t.get("Distritos");
    Concelhos = t.get("Concelhos");
    ConcelhosF1 = copia(Concelhos);
    Freguesias = t.get("Freguesias");
    FreguesiasF1 = copia(Freguesias);
    NUTS_II = t.get("NUTS_II");
    NUTS_III = t.get("NUTS_III");
    Beneficiario = t.get("Beneficiario");
    Estado_civil = t.get("Estado_civil");
    Cae = t.get("Cae");
    // The table the file calls "iti" is held in locarea.
    locarea = t.get("iti");
    _itiF1 = copia(locarea);
    datai = t.get("datai");
    dataf = t.get("dataf");
    desc = t.get("desc");
    _descF1 = copia(desc);
    apoio = t.get("apoio");
    apoioF1 = copia(apoio);
    inp = t.get("inp");
    _inpF1 = copia(inp);
    inp2 = t.get("inp2");
    UniExp = t.get("UniExp");
    Iva = t.get("Iva");
    Doc1 = t.get("Doc1");
    Doc3 = t.get("Doc3");
    // Not read from the file; it starts as an empty table.
    N_Local2 = new CTabela();
  }

  /**
   * The copy has the default dCol and cCol and no filter. It shares the String[] rows with the
   * source, so only the row list is separate.
   */
  private static CTabela copia(CTabela t) {
    CTabela c = new CTabela();
    c.data_table.addAll(t.data_table);
    return c;
  }
}
