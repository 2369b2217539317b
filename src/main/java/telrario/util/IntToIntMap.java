package telrario.util;

/**
 * Extends the concept of Map to a map between ints and ints. The pairs are kept in an
 * IntToObjectMap.
 */

public class IntToIntMap {

  protected IntToObjectMap _map = new IntToObjectMap();

  public IntToIntMap() {
  }

  /**
   * Maps the specified key to the specified value, replacing an earlier value.
   */
  public synchronized void put(int key, int value) {
    // The value is boxed because IntToObjectMap holds objects.
    _map.put(key, new Integer(value));
  }

  /**
   * Returns the value to which this map maps the specified key, or 0 if there is none.
   */
  public synchronized int get(int key) {
    Integer value = (Integer)_map.get(key);
    // A missing key and a key mapped to 0 both give 0; size counts the keys but cannot tell these
    // apart.
    return (value == null) ? 0 : value.intValue();
  }

  /**
   * Removes all mappings from this map.
   */
  public synchronized void clear() {
    _map.clear();
  }

  /**
   * Returns the number of keys in this map.
   */
  public synchronized int size() {
    return _map.size();
  }
}
