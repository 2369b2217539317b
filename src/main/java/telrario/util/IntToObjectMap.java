package telrario.util;

/**
 * Extends the concept of Map to a map between ints and objects. Implementation based on
 * direct use of Red Black trees.
 */

public class IntToObjectMap {

  protected IntToObjectMapNode _node = null;

  protected int _size = 0;

  public IntToObjectMap() {
    _node = null;
  }

  /**
   * Debugging method which checks the internal consistency of the
   * Red-Black tree, when the key set is not empty.
   */
  public boolean checkInvariants() {
    if ( _node != null )
      return _node.check() && _node.checkColors() && _node.checkPaths();

    return true;
  }

  /**
   * String representation of a map with no particular order.
   */
  public synchronized String toStringX() {
    // The order is a preorder walk: node, then the left subtree, then the right subtree.
    StringBuffer st = new StringBuffer("{");
    if ( _node != null )
      _node.appendStringBuffer(st);
    st.append("}");
    return st.toString();
  }
  
  /**
   * Normal string representation.
   */
  public synchronized String toString() {
    StringBuffer st = new StringBuffer("{");
    IntToObjectMapNode n = minimum();
    if ( n != null ) {
      st.append(n._key+" : "+n._value);
      n = next(n);
    }
    while(n != null) {
      st.append(", ");
      st.append(n._key+" : "+n._value);
      n = next(n);
    }
    st.append("}");
    return st.toString();
  }

  /**
   * Rotates a tree and maintains the parent relation.
   * Used internally to restore the balance after a deletion.
   */
  protected void rotate(boolean left, IntToObjectMapNode x) {
    IntToObjectMapNode y;
    
    // Left rotation raises x's right child y into x's place, and y's left subtree becomes x's
    // right subtree. Callers must pass an x whose child on that side is non-null.
    if ( left ) {
      y = x._right;
      x._right = y._left;
      if ( y._left != null )
	y._left._parent = x;
      y._parent = x._parent;
      if ( x._parent != null ) {
	if ( x == x._parent._left )
	  x._parent._left = y;
	else
	  x._parent._right = y;
      }
      else
	_node = y;
      y._left = x;
      x._parent = y;	
    }
    else {
      y = x._left;
      x._left = y._right;
      if ( y._right != null )
	y._right._parent = x;
      y._parent = x._parent;
      if ( x._parent != null ) {
	if ( x == x._parent._left )
	  x._parent._left = y;
	else
	  x._parent._right = y;
      }
      else
	_node = y;
      y._right = x;
      x._parent = y;
    }
  }


  /**
   * Returns TRUE if this map contains a mapping for the specified key.
   */
  public synchronized boolean containsKey(int key) {
    if ( _node == null ) 
      return false;

    IntToObjectMapNode p = _node; 
    do 
      if ( p._key == key )
	return true;
      else if ( p._key > key )
	p = p._left;
      else
	p = p._right; 
    while(p != null);
    return false;
  }
  
  /**
   * Returns TRUE if this map maps one or more keys to the specified value.
   */
  public synchronized boolean containsValue(Object value) {
    if ( _node == null ) 
      return false;
    
    return _node.containsValue(value);
  }

  /**
   * Returns smallest element in this map.
   * @return null if the map is empty.
   */
  protected IntToObjectMapNode minimum() {
    if ( _node == null )
      return null;
    return _node.minimum();
  }
    
  /**
   * Returns largest element in this map.
   * @return null if the map is empty.
   */
  protected IntToObjectMapNode maximum() {
    if ( _node == null )
      return null;
    return _node.maximum();
  }
    
  /**
   * Returns successor element in this map, according to the natural 
   * integer ordering.
   * @return null if the node parameter has no successor.
   */
  protected IntToObjectMapNode next(IntToObjectMapNode p) {
    if(p._right != null) 
      return p._right.minimum();
    // With no right subtree, climb while p is a right child. The first ancestor reached from its
    // left side is the successor.
    while(true) 
      if ( p._parent == null )
	return null;
      else if ( p == p._parent._right )
	p = p._parent;
      else
	return p._parent;
  }

  /**
   * Returns predecessor element in this map, according to the natural 
   * integer ordering.
   * @return null if the node parameter has no predecessor.
   */
  protected IntToObjectMapNode prev(IntToObjectMapNode p) {
    if(p._left != null) 
      return p._left.maximum();
    while(true) 
      if ( p._parent == null )
	return null;
      else if ( p == p._parent._left )
	p = p._parent;
      else
	return p._parent;
  }

  /**
   * Returns the value to which this map maps the specified key. 
   */
  public synchronized Object get(int key) {
    if ( _node == null ) 
      return null;

    IntToObjectMapNode p = _node;         
    do 
      if ( p._key == key )
	return p._value;
      else if ( p._key > key )
	p = p._left;
      else
	p = p._right; 
    while(p != null);
    return null;
  }

  /**
   * Maps the specified key to the specified value. 
   */
  public synchronized Object put(int key, Object value) {
    if ( _node == null ) {
      _node = new IntToObjectMapNode(key, value);
      _node._red = false;
      _size++;
      return null;
    }
   
    // 1) search position in tree
    // 2) search key (if found, replace and return)
    // 3) add to position (recording red-black state)
    // 4) recompute

    // 1) 2)
    IntToObjectMapNode p = _node, q; 
    // q trails p, so when p falls off the tree, q is the parent for the new leaf.
    do {
      q = p;
      // An existing key only has its value replaced. Size and colours stay the same, and the old
      // value is returned.
      if ( p._key == key ) {
	Object res = p._value;
	p._value = value;
	return res;
      }
      else if ( p._key > key )
	p = p._left;
      else
	p = p._right;
    }     
    while(p != null);
   
    // 3) p == null now
    if( q._key > key )
      q._left = p = new IntToObjectMapNode(key, value);
    else
      q._right = p = new IntToObjectMapNode(key, value);
    // The new node starts red, so black heights are unchanged and only a red-red conflict with q
    // can arise.
    p._parent = q;
    _size++;
    // 4)
    IntToObjectMapNode r;
    // This loop repairs a red parent q. A red q is never the root, so q._parent is non-null in the
    // loop.
    while( (q != null) && (q._red) ) {
      if ( q == q._parent._left ) {
	r = q._parent._right;
	// The uncle is red, so recolouring pushes the conflict two levels up and the loop goes on from
	// the grandparent.
	if ( ( r != null ) && (r._red) ) {
	  q._red = false;
	  r._red = false;
	  q._parent._red = true;
	  p = q._parent;
	  q = p._parent;
	}
	else {
	  // When p is an inner child, rotating p and q makes the conflict an outer one. p and q swap
	  // roles.
	  if ( p == q._right ) {
	    q._right = p._left;
	    if ( p._left != null )
	      p._left._parent = q;
	    p._left = q;
	    p._parent = q._parent;
	    q._parent._left = p;
	    q._parent = p;
	    p = q;
	    q = q._parent;
	  }
	  // The grandparent is replaced by q in its own parent's link, or q becomes the root.
	  if ( q._parent._parent != null ) { 
	    if ( q._parent._parent._left == q._parent )
	      q._parent._parent._left = q;
	    else
	      q._parent._parent._right = q;
	  }
	  else
	    _node = q;
	  // q is rotated over the grandparent and swaps colours with it. The subtree top is then
	  // black, so no conflict remains.
	  q._red = false;
	  q._parent._red = true;
	  q._parent._left = q._right;
	  if ( q._right != null )
	    q._right._parent = q._parent;
	  q._right = q._parent;
	  q._parent = q._parent._parent;
	  q._right._parent = q;
	  break;
	}
      }
      else {
	r = q._parent._left;
	if ( r != null && r._red ) {
	  q._red = false;
	  r._red = false;
	  q._parent._red = true;
	  p = q._parent;
	  q = p._parent;
	}
	else { 
	  if ( p == q._left ) {
	    q._left = p._right;
	    if ( p._right != null )
	      p._right._parent = q;
	    p._right = q;
	    p._parent = q._parent;
	    q._parent._right = p;
	    q._parent = p;
	    p = q;
	    q = q._parent;
	  }
	  if ( q._parent._parent != null ) { 
	    if ( q._parent._parent._left == q._parent )
	      q._parent._parent._left = q;
	    else
	      q._parent._parent._right = q;
	  }
	  else
	    _node = q;
	  q._red = false;
	  q._parent._red = true;
	  q._parent._right = q._left;
	  if ( q._left != null )
	    q._left._parent = q._parent;
	  q._left = q._parent;
	  q._parent = q._parent._parent;
	  q._left._parent = q;
	  break;
	}
      }
    }
    // The root is always left black. This undoes the recolouring when the red-uncle case reaches
    // the root.
    _node._red = false;
    return null;
  }

  /**
   * Deletes the specified key (and associated object). 
   * @return the removed value, or null if the map has no mapping for the specified key.
   */
  public synchronized Object remove(int key) {
    // 1) find node in map
    // 2) restructure links to erase node in red-black tree
    // 2.1) balance the number of black nodes in paths
    // 2.2) change nodes colors
    
    if ( _node == null )
      return null;

    // 1)
    boolean isLeft;
    IntToObjectMapNode p = _node; 
    // The loop exits with p on the matching node, or with p null when the key is absent.
    do {
      if ( p._key > key )
	p = p._left;
      else if ( p._key < key )
	p = p._right;
      else
	break;
    }
    while(p != null);
      
    if ( p == null )
      return null;

    Object res = p._value;
    // 2)
    if ( p._left == null ) {
      // 2.1) - p has at most one non-null child
      if ( p._parent == null ) {
	_node = p._right;
	isLeft = true;
      }
      else if ( p == p._parent._left ) {
	p._parent._left = p._right;
	isLeft = true;
      }
      else {
	p._parent._right = p._right;
	isLeft = false;
      }
      // The child is re-parented here, so fixup can walk up from p._parent.
      if ( p._right != null )
	p._right._parent = p._parent;
      // Removing a red node leaves black heights unchanged, so only a black one needs fixup. q may
      // be null when p had no children.
      if ( p._red == false)
	fixup(p._parent, p._right, isLeft); 
    }
    else if ( p._right == null ) {
      // 2.1) - p has exactly one non-null child
      if ( p._parent == null ) {
	_node = p._left;
	isLeft = true;
      }
      else if ( p == p._parent._left ) {
	p._parent._left = p._left;
	isLeft = true;
      }
      else {
	p._parent._right = p._left;
	isLeft = false;
      }
      p._left._parent = p._parent;
      if ( p._red == false)
	fixup(p._parent, p._left, isLeft); 
    }
    else {
      // 2) - p has two non-null children
      // we place here the successor of p (which will have at most
      // a right child, and no left child)
      IntToObjectMapNode q = next(p);
      p._key = q._key;
      p._value = q._value;

      // 2.1)
      if ( q._parent == null ) {
	_node = q._right;
	isLeft = true;
      }
      else if ( q == q._parent._left ) {
	q._parent._left = q._right;
	isLeft = true;
      }
      else {
	q._parent._right = q._right;  
	isLeft = false;
      }
      if ( q._right != null )
	q._right._parent = q._parent;
      if ( q._red == false)
	fixup(q._parent, q._right, isLeft); 
    }
    // _size changes only when a node was actually removed; an absent key returns before this.
    _size--;
    return res;    
  }
  
  /**
   * Auxiliary method to restore the red-black tree balance
   * when a black node is deleted.
   * @param p - parent of the deleted node.
   * @param q - the remaining child.
   * @param isLeft - TRUE if q is a left child of p.
   */
  protected void fixup(IntToObjectMapNode p, IntToObjectMapNode q, 
		       boolean isLeft) {
    IntToObjectMapNode w, v;
    // The loop runs while q carries an extra black (it is null or black) and has not reached the
    // root. A red q just turns black after the loop.
    while ( (p != null) && ( (q == null) || (q._red == false)) ) {
      if ( isLeft ) { 
	w = p._right;
	// A red sibling is rotated above p so the new sibling is black. w is assumed non-null, because
	// a black deficit on q's side means the sibling subtree has black height of at least one.
	if ( w._red ) {
	  w._red = false;
	  p._red = true;
	  rotate(true, p);
	  w = p._right;
	}
	v = w._left;
	// The far nephew is red: one rotation at p absorbs the extra black, and the loop ends by
	// setting p to null.
	if ( ( w._right != null ) && ( w._right._red ) ) { 
	  w._red = p._red;
	  p._red = false;
	  if ( w._right != null )
	    w._right._red = false;
	  rotate(true, p);
	  q = _node;
	  p = null;
	}
	else if ( ( v != null ) && ( v._red ) ) {
	  w._red = true;
	  v._red = false;
	  rotate(false, w);
	  w = v;
	  v = w._left;  
	  w._red = p._red;
	  p._red = false;
	  if ( w._right != null )
	    w._right._red = false;
	  rotate(true, p);
	  q = _node;
	  p = null;
	}
	else {
	  // Both nephews are black: w turns red and the deficit moves up to p. The side of the new q
	  // is recomputed for the next pass.
	  w._red = true;
	  q = p;
	  p = p._parent;
	  isLeft = (p == null) ? true : q == p._left;
	}
      }
      else {
	w = p._left;
	if ( w._red ) {
	  w._red = false;
	  p._red = true;
	  rotate(false, p);
	  w = p._left;
	}
	v = w._right;
	if ( ( w._left != null ) && ( w._left._red ) ) { 
	  w._red = p._red;
	  p._red = false;
	  if ( w._left != null )
	    w._left._red = false;
	  rotate(false, p);
	  q = _node;
	  p = null;
	}
	else if ( ( v != null ) && ( v._red ) ) {
	  w._red = true;
	  v._red = false;
	  rotate(true, w);
	  w = v;
	  v = w._right;
	  w._red = p._red;
	  p._red = false;
	  if ( w._left != null )
	    w._left._red = false;
	  rotate(false, p);
	  q = _node;
	  p = null;
	}
	else {
	  w._red = true;
	  q = p;
	  p = p._parent;
	  isLeft = (p == null) ? true : q == p._left;
	}
      }
    }
    // q ends as the root or as the red node absorbing the extra black, so painting it black ends
    // the repair.
    if ( q != null )
      q._red = false;
  }

  /**
   * Removes all mappings from this map. 
   */
  public synchronized void clear() {
    _node = null;
    _size = 0;
  }

  /**
   * Returns TRUE if this map contains no key-value mappings.
   */
  public synchronized boolean isEmpty() {
    // This uses the root rather than _size; both agree only while put and remove keep _size in
    // step.
    return (_node == null);
  }

  /**
   * Compares the specified object with this map for equality. 
   * Returns TRUE if the given object is also a map and the 
   * two Maps have the same mappings. 
   */
  public synchronized boolean equals(Object o) {
    if ( o == null )
      return false;
    if ( !(o instanceof IntToObjectMap) )
      return false;
    IntToObjectMap r = (IntToObjectMap)o;
    // Sizes are compared first, so the in-order walk of r never runs out before this one.
    if ( _size != r._size )
      return false;
    if ( r == this ) 
      return true;

    IntToObjectMapNode p = minimum(), q = r.minimum();
    while( p != null ) {
      // Values are compared by reference, not with equals().
      if ( p._key != q._key || p._value != q._value )
	return false;
      p = next(p);
      q = r.next(q);
    }
    return true;
  }

  /**
   * Returns the number of keys in this map. 
   */
  public synchronized int size() {
    return _size;
  }
 
  /**
   * Returns a set view of the keys contained in this map. 
   */
  public synchronized IntSet keySet() {
    IntSet res = new IntSet();
    if ( _node != null )
      _node.appendKeySet(res);
    return res;
  }

  /**
   * Copy constructor.
   */
  public IntToObjectMap(IntToObjectMap r) {
    _size = r._size;
    if ( r._node != null ) {
      // Copying starts from a placeholder root, and nodeClone fills it in. Nodes are copied but
      // the value objects are shared.
      _node = new IntToObjectMapNode(0, null);
      r._node.nodeClone(_node);
    }
  }

  /**
   * Creates a copy of this map and all its enclosed nodes, in order to
   * generate a different map in memory.
   */
  public synchronized Object clone() {
    return new IntToObjectMap(this);
  }

}
