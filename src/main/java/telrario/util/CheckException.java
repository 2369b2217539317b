/*
 * Signals unequal black path lengths below a node, printing that node's value when created.
 */
package telrario.util;

class CheckException extends Throwable {

  CheckException(int value) {
    super();
    System.out.println("CHECK: not all the paths from "
		       + value
		       + " have the same black length");
  }
}
