/*
 * Holds one int and the links of a node in IntList's circular ring.
 */
package telrario.util;

class IntListNode {

    IntListNode _next = null;

    IntListNode _prev = null;

    int _val = 0;
    
    IntListNode(int elem) {
	_val = elem;
    }

    IntListNode(IntListNode right) {
	_val = right._val;
    }

    
    public Object clone() {
	return new IntListNode(_val);
    }
}
