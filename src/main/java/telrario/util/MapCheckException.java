/*
 * Checked throwable whose constructor prints a black-length mismatch for an int.
 */
package telrario.util;

class MapCheckException extends Throwable { 
  MapCheckException(int value) {
    System.out.println("CHECK: not all the paths from "+value+
		       " have the same black length");    
  }
}
