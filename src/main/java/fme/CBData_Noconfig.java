package fme;

/**
 * Os dados da candidatura quando o formulario arranca sem ficheiro de configuracao proprio.
 */
class CBData_Noconfig extends CBData {
  CBData_Noconfig() {
    super();
    // Starts from the cleared state once the base constructor has run.
    clear();
  }
}
