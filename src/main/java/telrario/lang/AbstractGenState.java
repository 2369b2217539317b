package telrario.lang;

/**
 * Class that represents the current state of the scenario.
 * So  clone(); equals(Object); toString(); methods should be overloaded.
 */
public abstract class AbstractGenState {
  public abstract Object clone();
  public abstract String toString();
  /**
   * Subclasses must define equality by state, so two states that compare equal are treated as the
   * same scenario state.
   */
  public abstract boolean equals(Object obj);
}
