/*
 * Keeps distinct ints in a red-black binary search tree rooted at _node, with the count held
 * separately in _size. add descends to the insertion point, hangs a red node there, then recolors
 * and rotates upward until no red node has a red parent. remove splices out a node with at most
 * one child, copying the successor's value first when the target has two, and hands the spot to
 * fixup, which uses rotate to restore equal black counts on all paths. next and prev step through
 * the tree in order and drive toString and equals.
 */
package telrario.util;

public class IntSet {
    /**
     * Root of the tree, or null when empty; rotations and fixups rewrite it when the root changes.
     */
    protected IntSetNode _node = null;

    /**
     * Element count, updated by add, remove and clear and copied by the copy constructor.
     */
    protected int        _size = 0;



    public IntSet() {
    }

  /**
   * Runs the parent-link, color and black-path checks; && stops at the first failing check, and an
   * empty tree passes.
   */
  public boolean checkInvariants() 
  {
    boolean result = true;
    if (_node != null) {
      result = _node.check() &&  _node.checkColors() && _node.checkPaths();
    }
    return result;
  }

    /**
     * Lists the root first, then its left subtree, then its right, so a root 2 with children 1 and
     * 3 prints {2, 1, 3} where toString gives {1, 2, 3}.
     */
    public synchronized String toStringX() {
	StringBuffer st = new StringBuffer ("{");

	if (_node != null) _node.appendStringBuffer(st);
	st.append("}");
	return st.toString();
    }


    public synchronized String toString() {
	StringBuffer st = new StringBuffer ("{");
	// An in-order walk through minimum and next yields ascending values.
	IntSetNode n = minimum();
	if (n != null) { st.append(n._value); n = next(n); }
	while (n != null) {
	    st.append(", ");
	    st.append(n._value);
	    n = next(n);
	}
	st.append("}");
	return st.toString();
    }


  
  /**
   * A left rotation lifts x's right child y into x's place and hangs x as y's left child, with y's
   * former left subtree moving to x's right; the right rotation mirrors it. The child on the
   * rotating side must be non-null. Order is kept, and _node moves to y when x was the root.
   */
  protected void rotate(boolean left, IntSetNode x) {
    IntSetNode y;
    if (left) {
      y = x._right;
      x._right = y._left;
      if (y._left != null) {
        (y._left)._parent = x;
      } 
      y._parent = x._parent;
      if (x._parent != null) {
        if (x == (x._parent)._left)  (x._parent)._left = y;
        else                         (x._parent)._right = y;
      } else   _node = y;
      y._left = x;
      x._parent = y;
    } else {
      y = x._left;
      x._left = y._right;
      if (y._right != null) {
        (y._right)._parent = x;
      } 
      y._parent = x._parent;
      if (x._parent != null) {
        if (x == (x._parent)._left) (x._parent)._left = y;
        else                        (x._parent)._right = y;
      } else _node = y;
      y._right = x;
      x._parent = y;
    }
  }

    public synchronized boolean contains(int value) {
	if (_node == null) return false;
	IntSetNode p = _node;
	do {
	    if (p._value == value) return true;
	    if (p._value > value) p = p._left;
	    else p = p._right;
	} while (p != null);
	return false;
    }

    protected IntSetNode minimum() {
	if (_node == null) return null;
	return _node.minimum();
    }

    protected IntSetNode maximum() {
	if (_node == null) return null;
	return _node.maximum();
    }

    /**
     * In-order successor: the leftmost node of the right subtree, else the first ancestor reached
     * from its left side; null after the maximum.
     */
    protected IntSetNode next(IntSetNode p) {
	if (p._right != null) return p._right.minimum();
	while (true) {
	    if (p._parent == null) return null;
	    if (p == (p._parent)._right) {
		p = p._parent;
	    } else { p = p._parent; break; }
	}
	return p;
    }

    /**
     * Mirror of next, giving the predecessor, or null before the minimum.
     */
    protected IntSetNode prev(IntSetNode p) {
	if (p._left != null) return p._left.maximum();
	while (true) {
	    if (p._parent == null) return null;
	    if (p == (p._parent)._left) {
		p = p._parent;
	    } else { p = p._parent; break; }
	}
	return p;
    }

    public synchronized boolean add(int value) {
	// The first node is painted black, as the root must be.
	if (_node == null) {
	    _node = new IntSetNode(value);
	    _node._red = false;
	    _size++;
	    return true;
	} else {
	    IntSetNode p = _node;
	    IntSetNode q = _node;
	    boolean               result = true;

	    // The descent leaves q on the last real node, the new node's parent; a matching value ends
	    // the add with false and no change.
	    do {
		q = p;
		if (p._value == value) { result = false; break; }
		if (p._value > value) p = p._left;
		else p = p._right;
	    } while (p != null);
	    if (!result) return false;


      if (q._value > value) {
        q._left = p = new IntSetNode(value);
      } else {
        q._right = p = new IntSetNode(value);
      }
      // The new node starts red, so only a red parent q can break the rules.
      p._parent = q;
      _size++;
      // A red q is never the root, which stays black, so its parent exists. A red uncle r lets the
      // red move up by recoloring; otherwise rotations finish in place. Inserting 1, 2, 3: at 3, q
      // is 2 and the uncle, 1's left, is null, so the mirrored branch rotates at 1, making 2 a
      // black root with red children 1 and 3.
      while ((q != null) && q._red) {
        if (q == (q._parent)._left) {
	  IntSetNode r = (q._parent)._right;
          if ((r != null) && r._red) {
            q._red = false;
            r._red = false;
            q._parent._red = true;
            // The grandparent is now red, so the check repeats two levels up.
            p = q._parent;
            q = p._parent;
          } else {
            // An inner child is first rotated outward; p and q then swap so q is again the red
            // parent of a red child.
            if (p == q._right) {
              q._right = p._left;
              if (p._left != null) {
                p._left._parent = q;
              } 
              p._left = q;
              p._parent = q._parent;
              (q._parent)._left = p;
              q._parent = p;
              p = q;
              q = q._parent;
            } 
            // Inline right rotation at the grandparent: q takes its place under the
            // great-grandparent or becomes _node.
            if ((q._parent)._parent != null) {
              if (((q._parent)._parent)._left == q._parent) {
                ((q._parent)._parent)._left = q;
              } else {
                ((q._parent)._parent)._right = q;
              }
            } else {
              _node = q;
            }
            q._red = false;
            (q._parent)._red = true;
            (q._parent)._left = q._right;
            if (q._right != null) {
              (q._right)._parent = q._parent;
            } 
            q._right = q._parent;
            q._parent = (q._parent)._parent;
            (q._right)._parent = q;
	    // The subtree root q is black now, so nothing above can hold a red-red pair.
	    return true;
          } 
        } else {
	  IntSetNode r = (q._parent)._left;
          if ((r != null) && r._red) {
            q._red = false;
            r._red = false;
            (q._parent)._red = true;
            p = q._parent;
            q = p._parent;
          } else {
            if (p == q._left) {
              q._left = p._right;
              if (p._right != null) {
                (p._right)._parent = q;
              } 
              p._right = q;
              p._parent = q._parent;
              (q._parent)._right = p;
              q._parent = p;
              p = q;
              q = q._parent;
            } 
            if ((q._parent)._parent != null) {
              if (((q._parent)._parent)._left == q._parent) {
                ((q._parent)._parent)._left = q;
              } else {
                ((q._parent)._parent)._right = q;
              }
            } else {
              _node = q;
            }
            q._red = false;
            (q._parent)._red = true;
            (q._parent)._right = q._left;
            if (q._left != null) {
              (q._left)._parent = q._parent;
            } 
            q._left = q._parent;
            q._parent = (q._parent)._parent;
            (q._left)._parent = q;
	    return true;
          } 
        } 
      }
      // Recoloring may have painted the root red; it is reset to black.
      _node._red = false;
      return true;
	}
    }

    public synchronized boolean remove(int value) {
	if (_node == null) return false;
	IntSetNode p = _node;
	do {
	    if (p._value > value) p = p._left;
	    else if (p._value < value) p = p._right;
	    else break;
	} while (p != null);
	if (p == null) return false;

	boolean isLeft;
	// With no left child, the right child, possibly null, replaces p. isLeft records which side of
	// the parent it took, since fixup cannot learn that from a null replacement.
	if (p._left == null) /* all trivial cases */ {
	    if (p._parent == null) { _node = p._right; isLeft = true; }
	    else if (p == p._parent._left) { p._parent._left = p._right;	isLeft = true;    } 
	    else { p._parent._right = p._right; isLeft = false; }
	    if (p._right != null) (p._right)._parent = p._parent;
	    // Removing a red node keeps every black count, so fixup runs only for black ones.
	    if (!p._red) fixup(p._parent,p._right,isLeft);
	} else if (p._right == null) /* all trivial cases */ {
	    if (p._parent == null) {_node = p._left; isLeft = true; }
	    else if (p == p._parent._left) { p._parent._left = p._left; isLeft = true; }
	    else { p._parent._right = p._left; isLeft = false; }
	    (p._left)._parent = p._parent;
	    if (!p._red) fixup(p._parent,p._left,isLeft);
	} else {
	    // With two children, the successor holds the next value and has no left child, so its
	    // value is copied into p and the successor node is spliced out instead.
	    IntSetNode q = next(p);
	    p._value = q._value;
	    if (q._parent == null) { _node = q._right; isLeft = true; }
	    else if (q == q._parent._left) { q._parent._left = q._right; isLeft = true; }
	    else { q._parent._right = q._right; isLeft = false; } 
	    if (q._right != null) (q._right)._parent = q._parent;
	    if (!q._red) fixup(q._parent,q._right,isLeft);
	}
	_size--;
	return true;
    }

  /**
   * Restores black counts after a black node was removed: q, possibly null, is the node short one
   * black and p its parent. The loop stops once q is red or p is null, then q is painted black.
   * The sibling w is used without a null check; its side holds one more black node than q's, so it
   * exists.
   */
  protected void fixup(IntSetNode p, IntSetNode q, boolean isLeft) {
    while ((p != null) && !((q != null) && q._red)) {
      if (isLeft) {
	IntSetNode w = p._right;
        // A red sibling is rotated above p so that the new sibling is black.
        if (w._red) {
          w._red = false;
          p._red = true;
          rotate(true,p);
          w = p._right;
        } 
        IntSetNode v = w._left;
        if ((w._right == null) || !(w._right)._red) {
          // With both of w's children black, painting w red evens the two sides and moves the
          // shortfall up to p; a red p ends the loop and is blackened by the last line.
          if ((v == null) || !v._red) {
            w._red = true;
            q = p;
            p = p._parent;
            isLeft = (p == null) ? true : q == p._left;
            continue;
          }
          // Near child red, far child black: rotating at w makes the near child the sibling, now
          // with a red far child.
          w._red = true;
          v._red = false;
          rotate(false,w);
          w = v;
	  v = v._left;
	}
	// A red far child lets one rotation at p add the missing black on q's side; setting q to the
	// root and p to null ends the loop.
	w._red = p._red;
	p._red = false;
	if (w._right != null) 
	  (w._right)._red = false;
	rotate(true,p);
	q = _node;
	p = null;
      } else {
	// Mirror of the branch above with left and right exchanged.
	IntSetNode w = p._left;
        if (w._red) {
          w._red = false;
          p._red = true;
          rotate(false,p);
          w = p._left;
        } 
        IntSetNode v = w._right;
        if ((w._left == null) || !(w._left)._red) {
          if ((v == null) || !v._red) {
            w._red = true;
            q = p;
            p = p._parent;
            isLeft = (p == null) ? true : q == p._left;
            continue;
          }
          w._red = true;
          v._red = false;
          rotate(true,w);
          w = v;
	  v = v._right;
	}
	w._red = p._red;
	p._red = false;
	if (w._left != null)  (w._left)._red = false;
	rotate(false,p);
	q = _node;
	p = null;
      } 
    } 
    if (q != null) q._red = false;
  }

    public synchronized void clear() {
	_node = null;
	_size = 0;
    }

    /**
     * Tests the root rather than _size.
     */
    public synchronized boolean isEmpty() {
	return _node == null;
    }


    public synchronized boolean equals(Object o) {
	if (o == null) return false;
	if (!(o instanceof IntSet)) {
	    return false;
	}
	IntSet r = (IntSet)o;

	// After the size check the in-order walks run the same length, so q never runs out before p.
	if (!(_size == r._size)) return false;
	if (r == this) return true;
	IntSetNode p = minimum();
	IntSetNode q = r.minimum();
	while (p != null) {
	    if (!(p._value == q._value)) return false;
	    
	    p = next (p);
	    q = r.next(q);  
	}
	return true;
    } 

    public synchronized int size() {
        return _size;
    }

    /**
     * Values come out root first, as toStringX prints them, not in ascending order.
     */
    public synchronized int[] toArray () {
	int[] result = new int[_size];

	if (_node != null)
	    _node.fill(result, 0);
	return result;
    }

    /**
     * Deep-copies nodes, links and colors; the new root's placeholder value 0 is overwritten by
     * nodeClone.
     */
    public IntSet (IntSet r) {
	_size = r._size;
	if (r._node != null) {
	    _node = new IntSetNode(0);
	    r._node.nodeClone(_node);
	}
    }

    public synchronized Object clone() {
	return new IntSet (this);
    }

}
