package telrario.lang;

import telrario.util.IntSet;

public class CoverageInfo {

  public static final String BRANCH_COVERAGE = "branch_coverage";
  public static final String MARK_COVERAGE = "mark_coverage";
  public static final String PREDICATE_COVERAGE = "predicate_coverage";
  public static final String DISJUNCT_COVERAGE = "disjunct_coverage";
  protected String _identifier = null;
  /**
   * Ids of covered elements; they are never removed.
   */
  protected IntSet _elements_achieved = new IntSet();
  protected String _method_signature = null;
  protected ModelObject _object_under_test = null;
  /**
   * Expected total; zero means the tracker counts as complete at once.
   */
  protected int _number_of_elements = 0;
 /**
 	* Constructs a trivial contract instance with no coverage identifier.
 	*/
  public CoverageInfo() {
  }
 /**
 	* Constructs a contract with given name.
 	* @param p_identifier Contract identifier presented as a string
 	*/
  public CoverageInfo(ModelObject p_object_under_test,
                      String p_method_signature,
                      String p_identifier) {
    _object_under_test = p_object_under_test;
    _method_signature = p_method_signature;
    _identifier = p_identifier;
  }
 /**
 	* Constructs a contract with branch-coverage as a default contract type.
 	*/
  public CoverageInfo(ModelObject p_object_under_test,
                      String p_method_signature) {
    // Branch coverage is the default criterion.
    this(p_object_under_test, p_method_signature, BRANCH_COVERAGE);
  }
  public CoverageInfo(CoverageInfo right) {
    _identifier = right._identifier;
    // The achieved set is copied, so the clone can be updated apart from the source; the tracked
    // object is shared, not copied.
    _elements_achieved = new IntSet(right._elements_achieved);
    _number_of_elements = right._number_of_elements;
    _object_under_test = right._object_under_test;
    _method_signature = right._method_signature;
  }
  /**
   * Returns an independent tracker via the copy constructor.
   */
  public synchronized Object clone() {
    return new CoverageInfo(this);
  }
  public synchronized ModelObject trackedObject() {
    return _object_under_test;
  }
 /**
 	* Specifies what coverage identifier is to be used to new contract tracker.
 	* <P>If coverage identifier is set to null contract tracker never
 	* reports achieved elements.
 	*/
  public synchronized void setIdentifier(String ident) {
    _identifier = ident;
  }
 /**
 	* Returns the current coverage identifier.
 	* <P>If coverage identifier is set to null contract tracker never
 	* reports achieved elements.
 	*/
  public synchronized String identifier() {
    return _identifier;
  }
  public synchronized void setMethodSignature(String p_method_signature) {
    _method_signature = p_method_signature;
  }
  public synchronized String methodSignature() {
    return _method_signature;
  }

  /**
   * Ignored while the identifier is null, so a disabled tracker keeps size 0.
   */
  public synchronized void setSize(int number) {
    if (_identifier != null)
      _number_of_elements = number;
  }
  public synchronized int size() {
    // A disabled tracker reports the largest int so it never appears finished by size.
    if (_identifier == null)
      return Integer.MAX_VALUE;
    else
      return _number_of_elements;
  }
  /**
   * A disabled tracker reports nothing as achieved.
   */
  public synchronized boolean isAchieved(int id) {
    if (_identifier == null)
      return false;
    else
      return _elements_achieved.contains(id);
  }
  public synchronized void addToAchieved(int id) {
    // Additions are dropped while the identifier is null.
    if (_identifier != null)
      _elements_achieved.add(id);
  }
  /**
   * Complete when every element is achieved or none are expected; a disabled tracker is never
   * complete.
   */
  public synchronized boolean isComplete() {
    if (_identifier == null)
      return false;
    else
      return (_elements_achieved.size() == _number_of_elements)
             || (_number_of_elements == 0);
  }

  public synchronized String toString() {
    // The leading empty string lets a null signature print as "null" instead of throwing.
    return ""+_method_signature+"/"+_identifier+" : "+_elements_achieved.toString();
  }
}
