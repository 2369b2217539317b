/*
 * Holds one node of IntSet's red-black tree: a value, left, right and parent links, and a color
 * that starts red. Recursive helpers find subtree extremes, write values root first into arrays
 * and strings, deep-copy a subtree, and check parent links, red-red pairs and black path lengths,
 * printing each problem found to standard output.
 */
package telrario.util;

class IntSetNode {
    IntSetNode _left = null;

    IntSetNode _right = null;

    IntSetNode _parent = null;

    int _value = 0;

    boolean    _red = true;

    IntSetNode(int value) {
	_value = value;
    }

    IntSetNode minimum() {
	IntSetNode p = this;
	while (p._left != null) p = p._left;
	return p;
    }

    /**
     * True when p is this node or lies in its subtree; null gives false.
     */
    boolean isChild(IntSetNode p) {
	if (p == null) return false;
	if (p == this) return true;
	if ((_left != null) && _left.isChild(p)) return true;
	if ((_right != null) && _right.isChild(p)) return true;
	return false;
    }

  IntSetNode maximum() {
    IntSetNode p = this;
    while (p._right != null) p = p._right;
    return p;
  }

    /**
     * Writes this subtree root first from ind on and returns the next free index. Root 2 with
     * children 1 and 3, ind 0: 2 goes to 0, the left call writes 1 and returns 2, the right writes
     * 3 at 2 and returns 3.
     */
    int fill(int[] array, int ind) {
	int res = ind + 1;
	array[ind] = _value;
	if (_left != null) {
	    res = _left.fill(array, ind + 1);
	    if (_right != null)
		return _right.fill(array, res);
	} else
	    if (_right != null)
		return _right.fill(array, ind + 1);
	return res;
    }

    void appendStringBuffer(StringBuffer st) {
	st.append(_value);
	if (_left != null) { st.append(", ");
	_left.appendStringBuffer(st);
	if (_right != null) { st.append(", ");
	_right.appendStringBuffer(st); }
	} else if (_right != null) { st.append(", ");
	_right.appendStringBuffer(st); }
    }

    /**
     * Copies this subtree into n, creating child nodes and linking their parents.
     */
    void nodeClone(IntSetNode n) {
	n._value = _value;
	n._red = _red;
	if (_left != null) {
	    n._left = new IntSetNode(0);
	    n._left._parent = n;
	    _left.nodeClone(n._left);
	}
	if (_right != null) {
	    n._right = new IntSetNode(0);
	    n._right._parent = n;
	    _right.nodeClone(n._right);
	}
    }

    
  boolean check() 
  {
    boolean result = true;
    // On a bad link the left subtree is still checked so deeper problems are printed too; its
    // result is ignored because result is already false.
    if ((_left != null) && ((_left)._parent) != this) {
      result = false;
      System.out.println("CHECK: " + 
			 "Inconsistent parent-left links: left is " +
			 _left._value +
			 ", parent must be " +
			 _value +
			 ", but is " +
			 ((_left._parent == null) ? "null" : Integer.toString(_left._parent._value)));
      _left.check();
    } else if (_left != null) {
      result = _left.check();
    }
    if ((_right != null) && ((_right)._parent) != this) {
      result = false;
      System.out.println("CHECK: " + 
			 "Inconsistent parent-right links: right is " +
			 _right._value +
			 ", parent must be " +
			 _value +
			 ", but is " +
			 ((_right._parent == null) ? "null" : Integer.toString(_right._parent._value)));
      _right.check();
    } else if (_right != null) {
      result = _right.check() && result;
    }
    return result;
  }
  
  boolean checkColors () 
  {
    boolean result = true;
    if (_red && (_left != null) && (_left)._red) {
      result = false;
      System.out.println("CHECK: " +
			 "Inconsistent colors: " +
			 _value +
			 " is red, while left " +
			 _left._value +
			 " is red");
      _left.checkColors();
    } else if (_left != null) {
      result = _left.checkColors();
    }
    if (_red && (_right != null) && (_right)._red) {
      result = false;
      System.out.println("CHECK: " +
			 "Inconsistent colors: " +
			 _value +
			 " is red, while right " +
			 _right._value +
			 " is red");
      _right.checkColors();
    } else if(_right != null) {
      result = _right.checkColors() && result;
    }
    return result;
  }
  /**
   * Prints the tree's black height, or returns false when some subtree was unbalanced.
   */
  boolean checkPaths () 
  {
    try {
      System.out.println("Black height: " + blackHeight());
      return true;
    } catch (CheckException err) {
      return false;
    }
  }
  
  /**
   * Counts black nodes on each path plus one for the null leaves, so a red leaf gives 1 and a
   * black leaf 2. A one-child node needs that child to give 1, a red leaf, to match its empty
   * side; two children must agree, or CheckException is thrown with this node's value.
   */
  int blackHeight() 
    throws CheckException 
    {
    if ((_left == null) && (_right == null)) {
      return 1 + ((_red) ? 0 : 1);
    } else if (_left == null) {
      if (_right.blackHeight() != 1) throw new CheckException(_value);
      return 1 + ((_red) ? 0 : 1);
    } else if (_right == null) {
      if (_left.blackHeight() != 1) throw new CheckException(_value);
      return 1 + ((_red) ? 0 : 1);
    } else {
      if (_left.blackHeight() != _right.blackHeight()) throw new CheckException(_value);
      return _left.blackHeight() + ((_red) ? 0 : 1);
    }
  }

}
