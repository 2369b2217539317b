/*
 * Lets a model mark itself invalid and then be cleaned up by ChangeManager.
 */
package telrario.lang;

public interface Cleanable {
	public  boolean isValidModel();
  public  void invalidateModel();
  public  void cleanUpModel();
}
