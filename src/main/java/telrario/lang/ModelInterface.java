package telrario.lang;

/**
 * Contract shared by model objects, mediators and oracles.
 */
public interface ModelInterface extends Cleanable {
    /**
     * Refreshes the model from the implementation state.
     */
    public void mapStateUp() throws StateSynchronizationException;
    /**
     * Pushes the model state into the implementation; it may be unsupported.
     */
    public void mapStateDown() throws StateSynchronizationException;
    public void _ts_implementationMapStateUp();

    public void _ts_checkInvariants();
    public  OracleInterface attachOracle(boolean checkReadOnlyObjects);
    public  OracleInterface attachOracle();
    public  void removeOracle();
    
    /**
     * The by-fields methods compare, copy and assign model state without Object's equals and
     * clone.
     */
    public  Object cloneByFields();
    public  boolean equalsByFields(Object o);

    public  void assignByFields(Object obj);
 /**
  * Checks, whether exception was generated from implementation part of the class,
  * corresponded to the current object or from any of  part of the unit under test. 
  */
    public boolean _ts_isImplementationException();
 /**
  * Removes flag that specifies that last exception was generated from implementation
  * part of the class, corresponded to the current object or from any of  part of
  * the unit under test. 
  */
    public void _ts_removeImplementationExceptionFlag();
    
    public void _ts_setImplementationExceptionFlag();
    
    public Throwable _ts_getStoredException();
    
    /**
     * May return null when the object keeps no coverage.
     */
    public CoverageInfo createCoverageTracker(String methodSignature, String coverageIdentifier);
    
    public CoverageInfo createCoverageTracker(String methodSignature);
}
