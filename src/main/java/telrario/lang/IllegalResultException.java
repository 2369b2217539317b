package telrario.lang;

/**
 * Reports a wrong result, or an unexpected exception, from an implementation operation, and builds
 * the message from a fixed prefix plus the given detail.
 */
public class IllegalResultException extends StateSynchronizationException {
 /**
  * Constructs an instance of exception with given string as a comment.
  */
  public IllegalResultException(String p_package, String p_class, String p_method, String info) {
   super(p_package, p_class, p_method, "Illegal result of implementation operation: "+info);
  }
  public IllegalResultException(String p_package, String p_class, String p_method, Object obj) {
    super(p_package, p_class, p_method, "Illegal result of implementation operation: "+obj);
  }
  /**
   * For example, obj 42 with info "too big" gives "Illegal result of implementation operation: 42,
   * too big".
   */
  public IllegalResultException(String p_package, String p_class, String p_method, Object obj, String info) {
    super(p_package, p_class, p_method, "Illegal result of implementation operation: "+obj+", "+info);
  }
  /**
   * Keeps the thrown error as the cause and says "exception" instead of "result" in the prefix.
   */
  public IllegalResultException(String p_package, String p_class, String p_method, String info, Throwable error) {
    super(p_package, p_class, p_method, "Illegal exception in implementation operation: "+info, error);
  }
}
