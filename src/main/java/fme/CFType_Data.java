/*
 * Accepts only real dates written exactly as yyyy-MM-dd.
 */
package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Data no formato aaaa-mm-dd.
 */
class CFType_Data extends CFType {
  CFType_Data() {
    // The null regex is never used, because valida is overridden.
    super(null, "Data inválida. Use o formato aaaa-mm-dd (por exemplo 2013-05-31).");
  }

  boolean valida() {
    return parse_date(s) != null;
  }

  static Date parse_date(String v) {
    // The exact pattern is required because parse would accept trailing text.
    if (v == null || !v.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
    try {
      SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
      // Non-lenient parsing rejects impossible dates such as 2013-02-30 instead of rolling them
      // over.
      f.setLenient(false);
      return f.parse(v);
    } catch (Exception e) {
      return null;
    }
  }
}
