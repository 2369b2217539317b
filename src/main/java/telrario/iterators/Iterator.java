package telrario.iterators;

public interface Iterator extends Cloneable
{
  /**
   * Returns true if the loop should be stopped at the current iteration.
   */
  public boolean stopIteration();

  /** 
   * Goes to the next iteration in the loop.
   */
  public void next();

  public Object clone();
}
