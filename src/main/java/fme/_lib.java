/*
 * Static helpers that parse form text as numbers, format and round money values, and split a
 * caption like "3 - Titulo" into the title "Titulo" and the label "Página 3".
 */
package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Conversoes de valores e textos usados pelas paginas.
 */
class _lib {
  static double to_double(String v) {
    try {
      // Null, blank or unparsable text reads as 0, and a comma is taken as the decimal point, so "
      // 12,5 " gives 12.5.
      return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim().replace(',', '.'));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static String to_string(double v) {
    return String.format(Locale.ROOT, "%.2f", v);
  }

  static double round(double v) {
    return round(v, 2);
  }

  static double round(double v, int casas) {
    // Going through Double.toString rounds the decimal as printed, so 2.675 becomes 2.68 half-up.
    return new java.math.BigDecimal(Double.toString(v)).setScale(casas, java.math.RoundingMode.HALF_UP).doubleValue();
  }

  static String to_format(double v) {
    return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "PT"))).format(v);
  }

  /** Legendas das paginas: "3 - Titulo da pagina". */
  static String get_titulo(String caption) {
    int p = caption.indexOf(" - ");
    return p < 0 ? caption : caption.substring(p + 3);
  }

  static String get_pagina(String caption) {
    int p = caption.indexOf(" - ");
    return p < 0 ? "" : "Página " + caption.substring(0, p);
  }
}
