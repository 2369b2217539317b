package telrario.lang;

import telrario.util.IntToIntMap;

import java.util.Vector;

/**
 * This class represents information about a single test execution run.
 * It contains list of marked points, list of logical formulas,
 * its values collected during the test execution, predicates and branch descriptor.
 */
public class TestCase {
	protected String _branch  = null;
	/**
	 * Maps formula identifier to 2 for true or 1 for false; getFormulaValue treats any other
	 * stored value as unknown.
	 */
	protected IntToIntMap _pformulas  = new IntToIntMap ();
	protected Vector _marks = new Vector ();
	protected Vector _predicates = new Vector ();
	public synchronized void clear () {
		_branch  = null;
	    _pformulas.clear();
	    _marks.removeAllElements();      
	    _predicates.removeAllElements();      
	}
	/**
	 * Duplicates are kept, in the order they were added.
	 */
	public synchronized void add_mark (String mark) {
	    _marks.addElement(mark);
	}

	// formula values are stored as 2 for true and 1 for false
	public synchronized boolean add_prime_formula
	                (boolean pformula, int identifier) {
	    _pformulas.put(identifier, pformula ? 2 : 1);
	    // Returns its argument, so a call can wrap a condition inline without changing its value.
	    return pformula;
	}

	public synchronized void set_branch (String sbranch) {_branch  = sbranch;}

	public synchronized void add_predicate (int identifier)  {
	    // Duplicate identifiers are kept as separate entries.
	    _predicates.addElement(new Integer (identifier));
	} 

	public synchronized String getBranch  () {return _branch ;}
	public synchronized int getFormulasNumber () {
		return _pformulas.size();
	}
	public synchronized int getFormulaValue (int id) {
		// Translates the stored 1 or 2 to 0 or 1; an unknown identifier gives -1, assuming
		// IntToIntMap.get returns neither 1 nor 2 for a missing key.
		if (_pformulas.get(id) == 1)
		    return 0;
		else if (_pformulas.get(id) == 2)
		    return 1;
		return -1;	
	}
}
