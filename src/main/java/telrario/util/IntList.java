/*
 * Stores ints in a circular doubly linked ring of IntListNode, where _head is index 0 and
 * _head._prev is the last element, so both ends are one step away. Indexed operations find a node
 * by walking from whichever of the head, the tail or a cached node (_last at _lastIndex) is
 * nearest, then leave the cache on the node they touched. Every method that shifts indices or
 * removes nodes adjusts or drops that cache. All public methods are synchronized on the list.
 */
package telrario.util;

public class IntList {
    /**
     * Count of nodes in the ring, kept in step by every add and remove.
     */
    int _size = 0;

    IntListNode _head = null;

    /**
     * Index of the cached node _last; meaningful only while _last is non-null.
     */
    int _lastIndex = 0;

    IntListNode _last = null;

    public IntList() { }

    /**
     * Copies each value into a new node in the same order and closes the ring at the end; an empty
     * source leaves this list empty.
     */
    public IntList(IntList other) {
	IntListNode p = other._head;
	IntListNode s;
	IntListNode q = null;
	if (p == null)  return;
		
	_size      = other._size;
	_lastIndex = other._lastIndex;
	// the cached node of the other list must not be shared
	_last      = null;
	s = new IntListNode (p);
	_head = s;
	p = p._next;
	while (p != other._head) {
	    q = new IntListNode(p);
	    s._next = q;
	    q._prev = s;
	    p = p._next;
	    s = q;
	}
	(_head)._prev = s;
	s._next = _head;
    }

    public synchronized int size() { return _size; }

    public synchronized boolean isEmpty() {
	return _size == 0;
    }

    /**
     * Returns 0 on an empty list, which cannot be told apart from a stored 0.
     */
    public synchronized int firstElement() {
	if (_head != null)
	    return (_head)._val;
	else return 0;
    }

    /**
     * Same 0 rule; the tail is the head's previous node.
     */
    public synchronized int lastElement() {
	if (_head != null)
	    return (_head)._prev._val;
	else return 0;
    }

    /**
     * Splices the node between the tail and the head without moving _head, so no index shifts and
     * the cache stays valid.
     */
    public synchronized void addLastElement(int val) {
	if (_head == null) {
	    _head = new IntListNode(val);
	    _head._next = _head;
            _head._prev = _head;
	} else {
	    IntListNode p = new IntListNode(val);
	    p._prev = _head._prev;
	    p._next = _head;
	    (_head._prev)._next = p;
	    (_head)._prev = p;
	}
	_size++;
    }

    public synchronized void addFirstElement(int val) {
	if (_head == null) {
	    _head = new IntListNode(val);
	    _head._next = _head;
            _head._prev = _head;
	} else {
	    IntListNode p = new IntListNode(val);
	    p._prev = _head._prev;
	    p._next = _head;
	    (_head._prev)._next = p;
	    (_head)._prev = p;
	    // The new node becomes index 0, so every existing node, the cached one included, moves up
	    // by one.
	    _head = p;
	}
	_size++;
	if (_last != null)
	    _lastIndex++;
    }

    public synchronized void clear() {
	_head = null;
	_size = 0;
	_last = null;
    }

    public synchronized void removeLastElement() {
	if (_head == null)  return;
	if (_size == 1)
	    _head = null;
	else {
	    (_head._prev._prev)._next = _head;
	    _head._prev = _head._prev._prev;
	}
	_size--;
	// The old last index equals the new size, so a cache at or beyond it pointed at the removed
	// node.
	if (_last != null && _lastIndex >= _size)
	    _last = null;
    }

    public synchronized void removeFirstElement() {
	if (_head == null)  return;
	// The removed node must not stay cached.
	if (_last == _head)
	    _last = null;
	if (_size == 1)
	    _head = null;
	else {
	    _head._prev._next = (_head)._next;
	    (_head._next)._prev = (_head)._prev;
	    _head = _head._next;
	}
	_size--;
	// Every remaining node moves down one index.
	if ((_last != null) && (_size > 0))
	    _lastIndex--;
	else if (_size == 0)
	    _last = null;
    }

    public synchronized void removeAllElements() {
	clear();
    }

    public synchronized void insertElementAt(int val, int i) {
	int j = i;
        IntListNode s,p;
	if (i < 0 || i > _size) return;
	// An empty list has no node to walk to; the value becomes its only node.
	if (_head == null) {
	    addFirstElement(val);
	    return;
	}

	p = new IntListNode(val);
	// Picks the shortest walk (&& binds tighter than ||): forward from the cache when i lies after
	// it and nearer to it than to the end; backward from the head when i is nearer the end, or in
	// the upper half with no cache; backward from the cache when i lies before it but nearer to it
	// than to 0; otherwise forward from the head. For size 10, no cache, i 7: 7 >= 3, so three
	// steps back from the head reach 9, 8, 7. With i equal to _size the backward walk takes zero
	// steps and s is the head.
	if (_last != null && 
	    (i - _lastIndex) >= 0 && 
	    (_size - i) >= (i - _lastIndex))
	    for (s = _last,j = i; j - _lastIndex > 0; j--)  s = s._next;
	else if (_last != null && 
	    (i - _lastIndex) >= 0 && 
	    (_size - i) < (i - _lastIndex) ||
            (_last == null) && (i >= (_size - i)))
	    for (s = _head,j = i; _size - j > 0; j++) s = s._prev;
	else if (_last != null && 
            (i - _lastIndex) < 0 && i >= (_lastIndex - i))
	    for (s = _last,j = i; _lastIndex - j > 0; j++)  s = s._prev;
        else for (s = _head,j = i; j > 0; j--) s = s._next;
	
	// Links p just before s, so p takes index i and s moves to i + 1.
	p._prev = s._prev;
	s._prev._next = p;
	p._next = s;
	s._prev = p;
	// Only an insert at 0 changes the head; at i == _size the node sits before the head but after
	// the old tail, so it becomes the new tail.
	if (i == 0)
	    _head = p;
	_size++;
	// The cache is moved to the new node rather than shifted.
	_lastIndex = i;
        _last = p;
    }

    public synchronized void setElementAt(int val, int i) {
	int j = i;
        IntListNode s;
	if (i < 0 || i >= _size) return;

	// Same nearest-start walk as insertElementAt; the node found is then cached.
	if (_last != null && (i - _lastIndex) >= 0 && 
              (_size - i) >= (i - _lastIndex))
            for (s = _last,j = i; j - _lastIndex > 0; j--) s = s._next;
	else if (_last != null && 
                 (i - _lastIndex) >= 0 && (_size - i) < (i - _lastIndex) ||
                 (_last == null) && (i >= (_size - i)))
	    for (s = _head,j = i; _size - j > 0; j++)	s = s._prev;
	else if (_last != null && (i - _lastIndex) < 0 && 
                 i >= (_lastIndex - i))
	    for (s = _last,j = i; _lastIndex - j > 0; j++) s = s._prev;
        else for (s = _head,j = i; j > 0; j--) s = s._next;
	
	s._val = val;
	_lastIndex = i;
        _last = s;
    }

    public synchronized int elementAt(int i) {
	int j = i;
        IntListNode s;
	// Out of range yields 0, like an empty list's firstElement.
	if (i < 0 || i >= _size) return 0;
	if (_last != null && (i - _lastIndex) >= 0 && (_size - i) >= (i - _lastIndex))
	    for (s = _last, j = i; j - _lastIndex > 0; j--) s = s._next;
	else if (_last != null && (i - _lastIndex) >= 0 && (_size - i) < (i - _lastIndex) ||
		 (_last == null) && (i >= (_size - i)))
	    for (s = _head, j = i; _size - j > 0; j++)	s = s._prev;
	else if (_last != null && (i - _lastIndex) < 0 && i >= (_lastIndex - i))
	    for (s = _last, j = i; _lastIndex - j > 0; j++) s = s._prev;
        else for (s = _head, j = i; j > 0; j--) s = s._next;

	// Reading also moves the cache, so reads by increasing index take one step each.
	_lastIndex = i;
        _last = s;
	return (s)._val;
    }

    public synchronized void removeElementAt(int i) {
	int j = i;
        IntListNode s;
	if (i < 0 || i >= _size) return;
	// A single node is its own neighbour, so unlinking would leave _head on the removed node;
	// clearing empties the list instead.
	if (_size == 1) {
	    clear ();
	    return;
	}
	if (_last != null && (i - _lastIndex) >= 0 && (_size - i) >= (i - _lastIndex))
	    for (s = _last, j = i; j - _lastIndex > 0; j--) s = s._next;
	else if (_last != null && (i - _lastIndex) >= 0 && (_size - i) < (i - _lastIndex) ||
		 (_last == null) && (i >= (_size - i)))
	    for (s = _head, j = i; _size - j > 0; j++)	s = s._prev;
	else if (_last != null && (i - _lastIndex) < 0 && i >= (_lastIndex - i))
	    for (s = _last, j = i; _lastIndex - j > 0; j++) s = s._prev;
	else for (s = _head, j = i; j > 0; j--) s = s._next;
	
	(s._prev)._next = s._next;
	(s._next)._prev = s._prev;
	// Removing index 0 makes its successor the head.
	if (s == _head)
	    _head = s._next;
	_size--;
	_lastIndex = i;
        // The successor now holds index i. When the tail was removed, no node holds i, and the
        // cache is dropped.
        _last = (i < _size) ? s._next : null;
    }


    /**
     * Walks both rings in step for _size nodes, so the same values in another order are unequal.
     */
    public synchronized boolean equals(Object obj) {
	if (!(obj instanceof IntList)) {
	    return false;
	}
	IntList other = (IntList)obj;

	if (other.size() != _size) return false;
	if (_size == 0) return true;
	IntListNode p = _head;
	IntListNode s = other._head;
	for (int i = 0; i < _size; i++) {
	    if (p._val != s._val) {
		return false;
	    }
	    p = p._next;
	    s = s._next;
	}
	return true;
    }

    /**
     * Returns a separate IntList with its own nodes, so changes to either list do not reach the
     * other.
     */
    public synchronized Object clone() {
	return new IntList(this);
    }

    /**
     * Linear scan from the head that stops once the walk wraps back to it.
     */
    public synchronized boolean contains(int val) {
	IntListNode p = _head;
	if (p == null) return false;
	do {
	    if (p._val == val) return true;
	    p = p._next;
	} while (p != _head);
	return false;
    }

    /**
     * Produces text such as [1, 2, 3], or [] when empty; the separator is written only while the
     * walk has not wrapped.
     */
    public synchronized String toString() {
	StringBuffer bf = new StringBuffer("[");
	IntListNode p = _head;
	if (p != null) {
	    for (;;) {
		bf.append(p._val);
		p = p._next;
		if (p== _head) break;
		bf.append(", ");
	    }
	}
	bf.append("]");
	return bf.toString();
    }
}
