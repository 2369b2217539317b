/*
 * Checked throwable that blackHeight throws; its constructor prints the mismatch message.
 */
package telrario.util;

class ObjectMapCheckException extends Throwable { 
  ObjectMapCheckException(Object value) {
    System.out.println("CHECK: not all the paths from "+value+
		       " have the same black length");    
  }
}
