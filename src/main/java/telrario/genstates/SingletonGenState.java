package telrario.genstates;

import telrario.lang.AbstractGenState;

/**
 * The one and only state of a scenario that has a single state.
 */
public class SingletonGenState extends AbstractGenState {
  public Object clone() {
    return new SingletonGenState();
  }
  public String toString() {
    return "Singleton";
  }
  /**
   * All singleton states are the same state.
   */
  public boolean equals(Object obj) {
    return obj instanceof SingletonGenState;
  }
  /**
   * Every instance returns the same value, as equals makes all of them equal.
   */
  public int hashCode() {
    return SingletonGenState.class.hashCode();
  }
}
