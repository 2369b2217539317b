/*
 * Gives the default behaviour of a model object: an optional oracle, an implementation-exception
 * flag, a stored exception, a validity flag and field-wise copy and compare hooks, most of them
 * empty or returning null. A static ModelClass set by _ts_set_class_state_model holds class-level
 * state, and the static class methods forward to it, so it must be set before any of them is
 * called. invalidateModel ties the object to ChangeManager, whose update later calls cleanUpModel
 * on each queued object.
 */
package telrario.lang;

public class ModelObject implements ModelInterface
	{
	protected OracleInterface _ts_oracle = null;
	protected boolean _ts_oracle_call_flag = false;
	/**
	 * Static, so it is shared by ModelObject and every subclass that does not hide it; null until
	 * set.
	 */
	protected static ModelClass _ts_class_state_model;
		
	/**
	 * Returns the current oracle field without creating one; the argument is not used here, and
	 * removeOracle clears the field.
	 */
	public synchronized OracleInterface attachOracle(boolean checkReadOnlyObjects)
		{
		return _ts_oracle;		
		}

	public synchronized OracleInterface attachOracle()
		{
		return attachOracle(true);		
		}

	public synchronized void removeOracle() 
		{
		_ts_oracle = null;		
		}
	
	public static synchronized ModelClass getTelrarioClass()
		{
		return _ts_class_state_model;		
		}
	
	/**
	 * Returns a field-wise copy, so changing it leaves the shared class model untouched.
	 */
	public static synchronized ModelClass getTelrarioClassCopy()
		{
		return (ModelClass)_ts_class_state_model.cloneByFields();		
		}
	
	public static synchronized void _ts_set_class_state_model(ModelClass _ts_model) 
		{
		_ts_class_state_model = _ts_model;		
		}
	
	public static synchronized OracleInterface attachClassOracle(boolean checkReadOnlyObjects) 
		{
		return _ts_class_state_model.attachOracle(checkReadOnlyObjects);		
		}
	
	public static synchronized OracleInterface attachClassOracle()
	{
		return attachClassOracle(true);		
	}
	
	public static synchronized void removeClassOracle() 
		{
		_ts_class_state_model.removeOracle();		
		}
	
    public synchronized void mapStateUp() {
    }
    public synchronized void mapStateDown() 
		{
        // Reads the name from the class model, so this too needs _ts_set_class_state_model to have
        // been called first.
        throw new MapStateDownNotSupportedException(_ts_class_state_model.getTelrarioName(),"This class does not support mapping object state down");		
		}
    
    public void _ts_implementationMapStateUp() {
    }
	
	protected Throwable _ts_stored_exception=null;

    public synchronized Throwable _ts_getStoredException() {
        return _ts_stored_exception;	  
    }
    	
    public static synchronized void mapClassStateUp() {
		_ts_class_state_model.mapStateUp();
    }
	public static synchronized void mapClassStateDown() 
		{
		_ts_class_state_model.mapStateDown();
		}
	
	public static synchronized void initClassState() 
		{
		}
	
	public synchronized void _ts_checkInvariants() 
		{
		}
	
	public static synchronized void _ts_checkClassInvariants() 
		{
		}
	
    public ModelObject() {
    }
    /**
     * Copies nothing because this class has no copied state; cloneByFields and clone build on this
     * constructor.
     */
    public ModelObject(ModelObject r) {
    }
	   
  public void cleanUpModel() 
		{
		}
	
    public synchronized Object cloneByFields() {
        return new ModelObject(this);
    }
    /**
     * Compares by identity, so two distinct ModelObject instances are never equal by fields here.
     */
    public synchronized boolean equalsByFields(Object o) {
        return this==o;
    }

    public synchronized void assignByFields(Object obj) {
    }
    
    /**
     * No tracker is created here; callers receive null.
     */
    public synchronized CoverageInfo createCoverageTracker(String methodSignature, String coverageIdentifier) {
      return null;
    }
    public synchronized CoverageInfo createCoverageTracker(String methodSignature) {
      return null;
    }

    public static synchronized CoverageInfo createClassCoverageTracker(String methodSignature, String coverageIdentifier) {
      return null;
    }
    public static synchronized CoverageInfo createClassCoverageTracker(String methodSignature) {
      return null;
    }
    /**
     * Delegates to cloneByFields, so a subclass that overrides that method changes clone as well.
     */
    public synchronized Object clone() {
        return cloneByFields();
    }
        
	protected boolean _ts_is_valid=true;
	
	protected boolean _ts_implementation_exception_flag = false;
    public synchronized boolean _ts_isImplementationException() {
        return _ts_implementation_exception_flag;
    }
    public synchronized void _ts_removeImplementationExceptionFlag() {
        _ts_implementation_exception_flag = false;
    }
    public synchronized void _ts_setImplementationExceptionFlag() {
        _ts_implementation_exception_flag = true;
    }
	
	public synchronized boolean isValidModel() {
        return _ts_is_valid;
    }
	/**
	 * Clears validity and queues this object with the current context's ChangeManager, which skips
	 * objects already queued. The next update calls cleanUpModel, which is empty here, so this
	 * class never sets the object valid again.
	 */
	public void invalidateModel() {
        _ts_is_valid = false;
        ChangeManager.registerForCleaning(this);
    }
	}
