/*
 * Nodes of a red-black tree, each holding an int key, an object value, a colour flag and links to
 * its parent and children. The owning map walks and relinks these nodes directly. The recursive
 * helpers here find the smallest or largest node of a subtree, traverse it to build a string, fill
 * a key set or search for a value, and deep-copy it. The consistency checks print their findings
 * to standard output.
 */
package telrario.util;

class IntToObjectMapNode {
  IntToObjectMapNode _left = null, _right = null, _parent = null;

  int _key = 0;
  Object _value = null;
  /**
   * New nodes start red; the map's put colours a lone first node black itself.
   */
  boolean _red = true;
  
  IntToObjectMapNode(int key, Object value) {
    _key = key;
    _value = value;
  }

  /**
   * Follows left links only, so it returns the smallest key of the subtree rooted here and never
   * null.
   */
  IntToObjectMapNode minimum() {
    IntToObjectMapNode p = this;
    while( p._left != null )
      p = p._left;
    return p;
  }

  IntToObjectMapNode maximum() {
    IntToObjectMapNode p = this;
    while( p._right != null )
      p = p._right;
    return p;
  }

  // aux. method to visit nodes and build string representation
  void appendStringBuffer(StringBuffer st) {
    // Pre-order: this entry first, then the left subtree, then the right, with a comma before each
    // child's entry, so the output is not sorted by key.
    st.append(_key+" : "+_value);
    if ( _left != null ) {
      st.append(", ");
      _left.appendStringBuffer(st);
      if ( _right != null ) {
	st.append(", ");
	 _right.appendStringBuffer(st);
      }
    }
    else if ( _right != null) {
      st.append(", ");
      _right.appendStringBuffer(st);
    }	  
  }

  // aux. method to visit nodes and build key set
  void appendKeySet(IntSet s) {
    // Pre-order walk that adds every key of the subtree to s.
    s.add(_key);
    if ( _left != null ) 
      _left.appendKeySet(s);
    if ( _right != null )	  
      _right.appendKeySet(s);
  }

  boolean containsValue(Object value) {
    // Compares by reference, so an equal but distinct object is not found; may visit the whole
    // subtree.
    if ( _value == value ) return true;
    if ( _left != null && _left.containsValue(value) ) return true;
    if ( _right != null && _right.containsValue(value) ) return true;
    return false;
  }
  
  /**
   * Fills the caller-allocated node n; each child is freshly created and linked to its new parent
   * before recursing, while value objects are shared by reference.
   */
  void nodeClone(IntToObjectMapNode n) {
    n._key = _key;
    n._value = _value;
    n._red = _red;
    if ( _left != null ) {
      n._left = new IntToObjectMapNode(0, null);
      n._left._parent = n;
      _left.nodeClone(n._left);
    }
    if ( _right != null ) {
      n._right = new IntToObjectMapNode(0, null);
      n._right._parent = n;
      _right.nodeClone(n._right);
    }
  }
  
  /**
   * On a bad parent link it still recurses to print further faults, but only the mismatch itself
   * sets the result.
   */
  boolean check() {
    boolean result = true;
    if ( _left != null && _left._parent != this ) {
      result = false;
      System.out.println("CHECK: Inconsistent parent-left links: "+
			 "left is "+_left._value+", "+
			 "parent must be "+_value+", "+
			 "but is "+
			 ((_left._parent == null) ? "null" : 
			  _left._parent._value));
      
      _left.check();
    }
    else if ( _left != null )
      result = _left.check();
    
    if ( _right != null && _right._parent != this ) {
      result = false;
    
      System.out.println("CHECK: Inconsistent parent-right links: "+
			 "right is "+_right._value+", "+
			 "parent must be "+_value+", "+
			 "but is "+
			 ((_right._parent == null) ? "null" : 
			  _right._parent._value));
      _right.check();
    }
    else if ( _right != null )
      result = _right.check() && result;
    
    return result;
  }
  
  boolean checkColors() {
    boolean result = true;
    
    if ( _red && _left != null && _left._red ) {
      result = false;
      System.out.println("CHECK: Inconsistent colors: "+_value+" is red"+
			 ", while left "+_left._value+" is red");
      
      _left.checkColors();
    }
    else if ( _left != null )
      result = _left.checkColors();
    
    if ( _red && _right != null && _right._red ) {
      result = false;
      System.out.println("CHECK: Inconsistent colors: "+_value+" is red"+
			 ", while right "+_right._value+" is red");
      _right.checkColors();
    }
    else if ( _right != null )
      result = _right.checkColors() && result;
    
    return result;
  }
  
  boolean checkPaths() {
    try {
      // The first imbalance throws, and the exception's constructor prints the message, so this
      // just returns false.
      System.out.println("Black height: "+blackHeight());
      return true;
    } 
    
    catch ( ObjectMapCheckException err ) {
      return false;
    }
  }
  
  /**
   * Counts 1 per black node plus 1 for the null link below; e.g. a black node with two red leaf
   * children gets 1 from each side and returns 1 + 1 = 2.
   */
  int blackHeight() throws ObjectMapCheckException {
    if ( _left == null && _right == null ) 
      return 1 + ((_red) ? 0 : 1);
    // A lone child must have height 1 to match the empty side.
    if ( _left == null ) {
      if ( _right.blackHeight() == 1 )
	return 1 + ((_red) ? 0 : 1);
      else
	throw new ObjectMapCheckException(_value);
      
    }	
    if ( _right == null ) {
      if ( _left.blackHeight() == 1 )
	return 1  + ((_red) ? 0 : 1);
      else
	throw new ObjectMapCheckException(_value);
    }
    if ( _left.blackHeight() ==  _right.blackHeight() )  
      return _left.blackHeight()  + ((_red) ? 0 : 1);
    
    else
      throw new ObjectMapCheckException(_value);
  }
  
  
}
