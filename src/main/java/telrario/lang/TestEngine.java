package telrario.lang;

import telrario.tracer.Tracer;

import java.util.GregorianCalendar;

/**
<p>
     J@T Test Engine is Java class, which is responsible for executing test on generated set of reduced test cases,
i.e. scenarios, and launching test by the call of class method run(..).
<p>
    Important thing to remember is that what user defines explicitly is scenario driver class, while user uses embedded test engine for executing
specific tests receiving generated scenario drivers.

*/

public class TestEngine {
	protected static TestEngine test_engine  = null;
	static {
	                    // Java months start at zero, so month 5 is June; once past that date,
	                    // loading the class throws Error and no TestEngine can be used.
	                    if (new GregorianCalendar().after (
	                            new GregorianCalendar (2003, 5, 1)))
	                            throw new Error ("Evaluation time of this J@T Module build is over.");
	   }
	public static void initialize (TestEngine te) {
		test_engine  = te;
	} 
    /**
     * Needs initialize() to be called first; otherwise it only traces a message and returns
     * without testing.
     */
    public static void run (ScenarioDriver scrd)  {
        if (test_engine  == null) {
        	Tracer.trace_scenario_info("Test Engine wasn't initialized. Terminating.\n");
        	return;
        } else 
            test_engine.irun(scrd);
    }
    
    
    /**
     * Calls the driver first and asks next() afterwards, so at least one transition runs even when
     * next() returns false at once. Transition ids count up from 0.
     */
    public void irun (ScenarioDriver scrd) {
        int transition_id = 0;
    	scrd.init();
    	while (true) {
			Tracer.trace_state_identifier(0);
			Tracer.trace_scenario_value("state", "String", "", "Singleton");
            // Post-increment: the first transition gets id 0.
            perform_call (scrd, transition_id++);
            if (!scrd.next()) 
                break;
		} 
    	Tracer.trace_scenario_info("Test is complete, all available transitions are tested");
    }
    protected void perform_call (ScenarioDriver scrd, int id) {
        Tracer.trace_transition_start(id);
    	scrd._ts_trace_transition();
    	
		try {
			// Only TestException is caught; any other exception escapes before
			// trace_transition_end, leaving the transition unclosed in the trace.
			scrd.call();
	    }  catch (TestException  error) {
			check_exception (error);
		}
    	
    	Tracer.trace_transition_end();
    }

	protected void check_exception (TestException error) {
		// check exceptions occurred in scenario driver and action methods
	    if (error.isCritical()) {
	    	Tracer.trace_scenario_info("Test cannot be continued after a critical exception");
			throw error;
		} 
	    numberOfNoncriticalErrors ++;
	    // Counts every noncritical error; with the default of 20 the first 20 are ignored and the
	    // test stops on the 21st.
	    if (numberOfNoncriticalErrors > numberOfNoncriticalErrorsToIgnore) {
	    	Tracer.trace_scenario_info("Test is terminated after the number of failures exceeded " + numberOfNoncriticalErrorsToIgnore);
	    	throw error;
	    }	
	}
	protected static int defaultNumberOfNoncriticalErrorsToIgnore = 20;
	
	/**
	 * Read once per engine from system property jatt.maxNumberOfFailures, falling back to 20.
	 */
	protected int numberOfNoncriticalErrorsToIgnore 
	                                      = Integer.getInteger("jatt.maxNumberOfFailures", 
	                                                          defaultNumberOfNoncriticalErrorsToIgnore).intValue();
    
    
	protected int numberOfNoncriticalErrors = 0;
	protected AbstractGenState retrieve_gen_state 
	                                      (ScenarioDriver scrd) {
	    AbstractGenState genState = null;
	    
	    try {
	        // TestExceptions pass through unchanged; any other Throwable is wrapped in a critical
	        // TestEngineException named after the scenario.
	        genState =  scrd.getGenState();
	     } catch (TestException error) {
			 // test exceptions are passed on unchanged
		 	throw error;
		 } catch (Throwable error) {
			// any other exceptions
		 throw new TestEngineException(scrd._ts_testing_model.getScenarioName() + ".getGenState()", 
								"Exception occurred", error);
	    }
        return genState;	    
	}
}
