package telrario.lang;

/**
 * Reports an unknown coverage identifier for a method and marks itself critical through
 * makeCritical.
 */
public class InvalidCoverageIdentifier extends SpecificationException {
  public InvalidCoverageIdentifier(String p_package, String p_class, String p_method, String ident) {
    super(p_package, p_class, p_method, "Incorrect coverage identifier used: "+ident);
    makeCritical();
  }
}
