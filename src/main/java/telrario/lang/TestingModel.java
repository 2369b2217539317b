/*
 * A thread that runs one scenario: run traces the scenario start, passes the starting driver to
 * its test engine's irun, and then traces the end. Subclasses must set the driver and the class
 * name through _ts_set_driver and _ts_set_class_name before run or toString is used. Each
 * constructor builds its own Context, holding a tracer and a ChangeManager, and offers it as the
 * static context. That shared context keeps whichever one was registered first, until that same
 * object removes it.
 */
package telrario.lang;

import telrario.genstates.SingletonGenState;
import telrario.tracer.Tracer;
import telrario.tracer.TracerImpl;

/**
<p align=justify>
    Testing models are classes that extend (inherit from) TestingModel. When run as a thread, a testing model
executes its starting scenario driver with its test engine and traces the start and end of the scenario.
*/ 

public class TestingModel extends Thread {
    
    public static class Context {
        private TracerImpl _tracer;
        private ChangeManager _change_manager;
        public TracerImpl  getTracer (){ return _tracer;}
        public ChangeManager  getChangeManager (){ return _change_manager;}
        Context (TracerImpl tracer, ChangeManager change_manager) { 
	        _tracer = tracer;
	        _change_manager = change_manager;
        }
    }
    /**
     * This process-wide context is reached through getContext and is separate from each model's
     * own _ts_object_context.
     */
    private static Context _ts_context = null;
    private Context _ts_object_context = null;
    public Context _ts_get_object_context () {
        return _ts_object_context;
        }
    public static synchronized void _ts_set_context (Context p_context) {
        // An existing context is never replaced, so a model built while another's context is
        // registered keeps only its own object context.
        if (_ts_context == null)
            _ts_context = p_context;
    }
    public static synchronized void _ts_remove_context (Context p_context) {
        // Clearing happens only when the caller passes the registered object itself; any other
        // context leaves it in place.
        if (_ts_context == p_context)
            _ts_context = null;
    }
    
    public static Context getContext () {
        return _ts_context;
    }


    public TestEngine _ts_test_engine;
    public ScenarioDriver _ts_starting_driver;
    public String _ts_class_name;

    public TestingModel () {
        super ();
        _ts_object_context = new Context (Tracer.getTracerObject(this), new ChangeManager());
        _ts_set_context (_ts_object_context);
        _ts_test_engine = new TestEngine ();
        _ts_starting_driver = null;
        _ts_class_name = "TestingModel";
    }
    public TestingModel (TestingModel right) {
        _ts_object_context = new Context (Tracer.getTracerObject(this), new ChangeManager());
        _ts_set_context (_ts_object_context);
        
        _ts_test_engine = new TestEngine ();
        _ts_starting_driver = null;
        _ts_class_name = "TestingModel";
    }
    public synchronized Object clone() {return new TestingModel(this);}
    public TestEngine testEngine (){
        return _ts_test_engine;
    }
    public void setTestEngine (TestEngine te) {
        _ts_test_engine = te;
    }
    
    public String toString() {
        return _ts_starting_driver.toString();
    }
    
    protected void _ts_set_driver (ScenarioDriver sd) {_ts_starting_driver = sd;}
    protected void _ts_set_class_name (String str) {_ts_class_name = str;}

    public String getScenarioName () {return _ts_class_name;}
    
    public void run() {
    	Tracer.trace_scenario_start(this);
		try {
			_ts_test_engine.irun(_ts_starting_driver);
		}  catch (TestException  err) {
		}
		Tracer.trace_scenario_end();
	}
	public AbstractGenState getGenState ()  {
		// Each call returns a new SingletonGenState.
		return new SingletonGenState();
	}

	public void reduction () {} 
    public void reset () throws StateSynchronizationException {
        // The default always throws, so ScenarioDriver.reset fails unless a subclass overrides
        // this.
        throw new ResetNotSupportedException (_ts_class_name);
    }
    /**
     * Full coverage names pass through unchanged. Short forms are expanded, so "mark" becomes
     * "mark_coverage". A null name or any other name gives null.
     */
    protected String translateCoverageName (String name) {
        if (name == null)
            return null;
        if (name.equals("branch_coverage")  || 
            name.equals("mark_coverage") ||
            name.equals ("predicate_coverage") ||
            name.equals ("disjunct_coverage"))
            return name;
        if (name.equals("branch"))
            return "branch_coverage";
        if (name.equals("mark"))
            return "mark_coverage";
        if (name.equals ("predicate"))
            return "predicate_coverage";
        if (name.equals ("disjunct"))
            return "disjunct_coverage"; 
        return null;
    }
}
