package telrario.lang;

/**
 * Signals a call to a method that has only an implicit definition.
 */
public class ImplicitMethodCallException extends OracleException {
  public ImplicitMethodCallException(String where) {
    super(where, "The method called is defined only implicitly");
  }
}
