/*
 * Base scenario driver that holds its testing model; getGenState, reduction and reset forward to
 * that model, while init, call and the tracing hook do nothing until overridden.
 */
package telrario.lang;

public class ScenarioDriver  {
    public TestingModel _ts_testing_model                     = null;
    public int _it_methods                                 = 0;

    public ScenarioDriver (TestingModel _pr_testing_model) {
    	_ts_testing_model = _pr_testing_model;
    }
    public ScenarioDriver () {}
    public ScenarioDriver (ScenarioDriver _pr_copy_parameter) {
	    _ts_copyCommonData(_pr_copy_parameter);
    }
    public Object clone() {
	    return new ScenarioDriver(this);
    }

	public AbstractGenState getGenState() {
		return _ts_testing_model.getGenState();
	}
	public void init() {}
	/**
	 * Returning false makes TestEngine.irun stop after its first call, so a driver without an
	 * override yields one transition.
	 */
	public boolean next() { return false; }
		
	public void call() {}
	public void reduction() { _ts_testing_model.reduction(); };
    public void reset() { _ts_testing_model.reset(); }

    protected synchronized void _ts_copyCommonData (ScenarioDriver parameter) {
        // The model reference is shared, not copied, so clone and original drive the same model.
        _ts_testing_model = parameter._ts_testing_model;
         
         
        _it_methods = parameter._it_methods;    
    }

	public synchronized void _ts_trace_transition () {
	}
}
