package telrario.lang;

import telrario.tracer.Tracer;

/**
<P align=justify>
    J@T Java class TestException is an umbrella for user defined specification exceptions. 
The public constructors trace the exception into the scenario testing report. New specification exceptions are declared 
by user defining new TestException child classes.

Main TestException public methods are 

getLocation() method that returns debugging and exception location information.
getCause() method retrieves the cause of the exception.
isCritical() method tells whether the test can be continued after the exception.

@see telrario.lang.TestEngine
 */
public class TestException
    extends RuntimeException {
    /**
     * Stores where the exception happened; for TestSystemInternalError built by makeUntracedBug
     * this is an empty string.
     */
    protected String _location = null;
    protected Throwable _cause = null;
    protected boolean _isCritical = false;

    public String getLocation() {
        return _location;
    }

    /**
     * Returns only the error given to the constructor, not a cause set through initCause.
     */
    public Throwable getCause() {
        return _cause;
    }

    public boolean isCritical() {
        return _isCritical;
    }

    protected void makeCritical () {
	    _isCritical = true;
	}
        
    /**
     * toTrace false lets subclasses such as TestSystemInternalError skip the exception trace and
     * write their own record.
     */
    protected TestException(String where, String info, Throwable error,
        boolean isCritical, boolean toTrace) {
        super(info);
        _location = where;
        _cause = error;
        _isCritical = isCritical;
        
        // Tracing runs in the constructor, so every public constructor records the exception even
        // when it is never thrown.
        if (toTrace)
	        Tracer.trace_exception(where, error, info);
    }

    protected TestException(String where, String info, boolean isCritical, boolean toTrace) {
        super(info);
        _location = where;
        _isCritical = isCritical;

		if (toTrace)
	        Tracer.trace_exception(where, info);
    }
    public TestException(String where, String info, boolean isCritical) {
		this(where, info, isCritical, true);
	}
    public TestException(String where, String info) {
        this(where, info, false, true);
    }

    public TestException(String where, String info, Throwable error, 
    	boolean isCritical) {
        this(where, info, error, isCritical, true);
    }

    public TestException(String where, String info, Throwable error) {
        this(where, info, error, false, true);
    }

    /**
     * Location becomes "package.class.method", e.g. "a.B.m"; the exception is noncritical.
     */
    public TestException(String p_package, String p_class, String p_method) {
        this ( p_package + "." + p_class + "." + p_method, 
                "Scenario method constraint failed");
    }
    public TestException(String p_package, String p_class, String p_method, Throwable error) {
        this ( p_package + "." + p_class + "." + p_method, 
                "Exception in scenario method", error);
    }
}
