package telrario.lang;

/**
 * Reports a wrong implementation state with no method name; the message is the given detail after
 * a fixed label.
 */
public class IllegalStateException extends StateSynchronizationException {
  public IllegalStateException(String p_package, String p_class, String info) {
    super(p_package, p_class, "Illegal implementation state: "+info);
  }
  public IllegalStateException(String p_package, String p_class, String info, Throwable error) {
    super(p_package, p_class, "Illegal implementation state: "+info, error);
  }
}
