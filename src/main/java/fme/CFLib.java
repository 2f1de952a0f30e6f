/*
 * Holds the shared validators used by fields and table columns. Each is a single static instance
 * whose s and erro hold the result of the last setString. Callers must read erro and getString
 * right after calling setString, before another field uses the same validator.
 */
package fme;

/**
 * Validadores dos campos e das colunas do formulario.
 */
class CFLib {
  /**
   * A max of 0 means no upper limit, because CFType_ValorS checks the maximum only when max > 0.
   */
  static final CFType_ValorS VLD_VALOR_0 = new CFType_ValorS(0, "Valor inválido. Indique um valor numérico não negativo (por exemplo 1234,56).");
  static final CFType_ValorS VLD_PERC = new CFType_ValorS(100, "Percentagem inválida. Indique um valor entre 0 e 100.");
  static final CFType_Data VLD_DATA = new CFType_Data();
  static final CFType_AnoCand VLD_ANO_CAND = new CFType_AnoCand();
  static final CFType VLD_INT = new CFType("\\d+", "Valor inválido. Indique um número inteiro.");
  static final CFType VLD_COD_POSTAL = new CFType("\\d{4}-\\d{3}", "Código postal inválido. Use o formato 9999-999.");
  static final CFType VLD_TELEFONE = new CFType("\\+?[0-9 ]{9,20}", "Número de telefone inválido. Indique pelo menos 9 dígitos.");
  static final CFType VLD_EMAIL = new CFType("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "Endereço de e-mail inválido.");
  static final CFType VLD_ANO_MES = new CFType("\\d{4}/(0[1-9]|1[0-2])", "Data inválida. Use o formato aaaa/mm (por exemplo 2013/05).");
  /**
   * Nine digits whose last one is a check digit. The first eight are weighted 9 down to 2, and the
   * check digit is 11 minus the sum mod 11, with 10 or 11 becoming 0. For 12345678 the sum is 156,
   * 156 mod 11 is 2, and the check digit is 9.
   */
  static final CFType VLD_NIF = new CFType("\\d{9}", "Número de Identificação Fiscal inválido.") {
    boolean valida() {
      if (!super.valida()) return false;
      int soma = 0;
      for (int i = 0; i < 8; i++) soma += (s.charAt(i) - '0') * (9 - i);
      int dc = 11 - soma % 11;
      return (dc >= 10 ? 0 : dc) == s.charAt(8) - '0';
    }
  };
}
