/*
 * Accepts a four-digit year between ano_inicial and ano_final inclusive.
 */
package fme;

/**
 * Ano de candidatura, entre ano_inicial e ano_final.
 */
class CFType_AnoCand extends CFType {
  int ano_inicial, ano_final;

  CFType_AnoCand() {
    super("\\d{4}", null);
  }

  void setString(String v) {
    // The message is rebuilt on every call, so it always shows the current bounds.
    msg = "O ano de candidatura deve estar entre " + ano_inicial + " e " + ano_final + ".";
    super.setString(v);
  }

  boolean valida() {
    // The regex runs first, so parseInt only sees four digits.
    return super.valida() && Integer.parseInt(s) >= ano_inicial && Integer.parseInt(s) <= ano_final;
  }
}
