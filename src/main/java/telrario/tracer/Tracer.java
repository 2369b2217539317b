package telrario.tracer;

import telrario.lang.TestingModel;

import java.util.Hashtable;
import java.util.Map;

/**
 * The runtime tracing facility. This class provides static helper methods
 * which are used to trace the behavior of a test execution. 
 * This tracing facility provides methods to report the arguments and the outcome
 * of implementation operations, as well as the status of transitions described
 * in the testing model. In addition, it is possible to signal state transitions
 * of a finite state machine, to log statement coverage of the model, and to
 * track the progress of the testing model oracle and the implementation's 
 * invariants. Another way to indicate coverage, for example branch
 * coverage, is to report the evaluation of a predicate that appears in the
 * model (as a branch).
 * <p>
 * Tracing is based on a <i>formatter</i> (instance of class {@link TraceFormatter}),
 * and a <i>writer</i> (instance of class {@link TraceWriter}). The formatter manages
 * the correct conversion of an abstract string representation to the given format.
 * Conversion information is
 * stored in the formatter instance, i.e. if you have two scenarios which contain
 * tracer code, then you also have two spearate formatters.
 * <p>
 * The writer is a reporting instance. Inspite of the generic name, the reporting
 * place need not be a file.
 * <p>
 * Each function has two advantages: the invocation in the "instrumented
 * code" (testing model and implementation) is clean, and the tracer object can
 * enter arbitrary code on runtime. Furthermore, it can implement the constrain
 * what should be traced and what should be ignored.
 */
public class Tracer {
	/**
	 * Not instantiable; all entry points are static.
	 */
	private Tracer() {
	} // constructor

  /**
   * The singleton prototype containing the tracer initialization.
   */
	private static TracerImpl tracerPrototype = new TracerImpl();
	/**
	 * This map contains the tracer to which a scenario belongs.
	 */
	private static Map tracerObjects;
	/**
	 * This map contains the tracer-filter relations. Note that the
	 * independence of tracers and filters implies that we can implent filters
	 * however we like.
	 */
	private static Map tracer2filter;
	// Initialize static fields.
	static {
		// Load serialized tracer configuration.
		TracerConfiguration configuration = TracerConfiguration.instantiate();
		// TracerConfiguration.instantiate() returns null when the configuration system property is
		// unset, and the prototype then keeps its default state. If the file cannot be read,
		// instantiate() throws, and that propagates out of this static initializer, so the Tracer
		// class fails to initialize.
		if (configuration != null) {
			// The prototype already exists here because static field initializers run in textual
			// order before this block. Every tracer cloned later inherits this configuration.
			tracerPrototype.configure(configuration);
		} // if
		// Initialize all static maps.
		tracerObjects = new Hashtable();
		// Hashtable synchronizes each single get or put. A compound step such as check-then-put
		// needs its own lock, as getTracerObject(Thread) provides.
		tracer2filter = new Hashtable();
	} // static


  /**
   * Returns the tracer object of the given scenario. A tracer object is
   * created for each test scenario by cloning the tracer prototype.
   * @param scenario the thread of the scenario
   * @return an appropriate tracer context
   */
	public static synchronized TracerImpl getTracerObject(Thread scenario) {
		// The method is synchronized, so the lookup, clone and put happen as one step. Two calls
		// for the same thread cannot create two tracers, and that thread receives the same
		// instance afterwards.
		if (tracerObjects.containsKey(scenario)) {
			return (TracerImpl) tracerObjects.get(scenario);
		} else {
			// Each scenario thread gets its own clone, because formatters keep conversion state
			// per scenario and must not be shared.
			TracerImpl tracer = (TracerImpl) tracerPrototype.clone();
			tracerObjects.put(scenario, tracer);
			// The writer can be null, for example when no configuration was loaded. prepare() runs
			// once per clone, on the first lookup for its thread.
			if (tracer.getWriter() != null) {
				tracer.getWriter().prepare();
			} // if
			return tracer;
		} // else
	} // getTracerObject

  /*
   * Fast getter for the current tracer object.
   * @return a tracer context which corresponds to this scenario
   */
	private static TracerImpl getTracerObject() {
		// A testing-model context, when present, takes precedence and supplies its own tracer. The
		// thread-keyed map is only the fallback, and context tracers are not registered in it.
		if (TestingModel.getContext() != null) {
			return TestingModel.getContext().getTracer();
		} else {
			// No context object, use thread-local context.
			return getTracerObject(Thread.currentThread());
		} // else
	} // getTracerObject

	//
  // Tracer entry points.
  //

	/**
	 * Marks the beginning of a test scenario. This method should be called
	 * at the entry point of a Java program. Printing will start at the current
	 * time.
	 * <p>
	 * Note that there need not be a scenario object, just the Java program call
	 * will be counted as a scenario.
	 * @param scenario the scenario which will be executed
	 */
	public static void trace_scenario_start(TestingModel scenario) {
		// Scenario start and end, exceptions and internal errors are not gated by the Filter, so
		// they always reach the tracer.
		Tracer.getTracerObject().traceScenarioStart(scenario);
	} // trace_scenario_start

	/**
	 * Marks the end of a test scenario. This method should be called at the end
	 * of execution in order to signal that it is safe to close resources.
	 */
	public static void trace_scenario_end() {
		Tracer.getTracerObject().traceScenarioEnd();
	} // trace_scenario_end

	/**
	 * Marks the beginning of a test scenario. This method should be called
	 * at the entry point of a usual Java program. Observations will be printed
	 * starting at the current time. Note that there need not be a scenario
	 * object, but just the Java program call will be treated as a scenario.
	 */
	public static void startTrace() {
		// A null scenario signals the start of the overall test suite rather than of a single
		// scenario.
		trace_scenario_start(null);
	} // startTrace

	/**
	 * Marks the end of a test trace. This method should be called at the end
	 * of execution in order to signal that it is safe to close resources.
	 */
	public static void endTrace() {
		trace_scenario_end();
	} // endTrace

	/**
	 * Signals that an exception was caught.
	 * @param where the indication where the exception was caught
	 * @param info various information that are related to the exception
	 */
	public static void trace_exception(String where, String info) {
		Tracer.getTracerObject().traceException(where, info);
	} // trace_exception

	/**
	 * Signals that an exception was caught.
	 * @param where the indication where the exception was caught
	 * @param rootCause the highest exception's identifier
	 * @param info various information that are related to the exception
	 */
	public static void trace_exception(String where, Throwable rootCause, String info) {
		Tracer.getTracerObject().traceException(where, rootCause, info);
	} // trace_exception

	/**
	 * Signals that an internal error has appeared.
	 * @param where the indication where the error was caught
	 * @param info various information that are related to the error
	 */
	public static void trace_internal_error(String where, String info) {
		Tracer.getTracerObject().traceInternalError(where, info);
	} // trace_internal_error

	/**
	 * Signals that an internal error has appeared.
	 * @param where the indication where the error was caught
	 * @param rootCause the highest error's identifier
	 * @param info various information that are related to the error
	 */
	public static void trace_internal_error(String where, Throwable rootCause, String info) {
		Tracer.getTracerObject().traceInternalError(where, rootCause, info);
	} // trace_internal_error

	//
  // Scenario called features.
  //

	/**
	 * Adds the current 
	 * finite state machine's resulting state on method exit in order to signal
	 * a transition in the state machine. The data is useful for assigning a
	 * state identifier to the transition just executed, i.e. as part of the
	 * trace report. This information is not needed by the software under test,
	 * but enables a meaningful post-processing (result analysis). The
	 * information will be printed only if scenario information is to be traced.
	 * @param stateId the integer identifier of the state
	 */
	public static void trace_state_identifier(int stateId) {
		// Gated entry points check the filter first, so nothing is formatted while its group is
		// off. The check looks up the current tracer and its filter, and the call then looks the
		// tracer up again.
		if (isTraceScenarioGroup()) {
			Tracer.getTracerObject().traceStateIdentifier(stateId);
		} // if
	} // trace_state_identifier

	/**
	 * Adds the current scenario transition index. The information
	 * will be printed only if scenario information is to be traced.
	 * @param transitionId the integer identifier of the transition
	 */
	public static void trace_transition_start(int transitionId) {
		if (isTraceScenarioGroup()) {
			Tracer.getTracerObject().traceTransitionStart(transitionId);
		} // if
	} // trace_transition_start

	/**
	 * Marks the end of a transition of a scenario state machine. The information
	 * will be printed only if scenario information is to be traced.
	 */
	public static void trace_transition_end() {
		if (isTraceScenarioGroup()) {
			Tracer.getTracerObject().traceTransitionEnd();
		} // if
	} // trace_transition_end

	/**
	 * Adds a value to the current tracer which will be logged by the
	 * subsequent writer. The information will be printed only if scenario
	 * values are to be traced.
	 * @param kind The kind of the value, either prestate or poststate
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public static void trace_scenario_value(String kind, String type,
																					String name, String value) {
		// Scenario values are gated only by their own flag, not by the scenario group. With the
		// group off and values on, values are still traced.
		if (isTraceScenarioValues()) {
			Tracer.getTracerObject().traceScenarioValue(kind, type, name, value);
		} // if
	} // trace_scenario_value

	/**
	 * Adds the given string to the current tracer. The string will be logged
	 * by the subsequent writer. The information will be printed only if scenario
	 * information is to be traced.
	 * @param info the information to be noted
	 */
	public static void trace_scenario_info(String info) {
		if (isTraceScenarioGroup()) {
			Tracer.getTracerObject().traceScenarioInfo(info);
		} // if
	} // trace_scenario_info

	//
  // Model called features.
  //

	/**
	 * Informs that a model operation is called. The information will be
	 * printed only if model information is to be traced.
	 * @param operationSignature the signature of the model operation
	 */
	public static void trace_model_operation(String operationSignature) {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceModelOperation(operationSignature);
		} // if
	} // trace_model_operation

	/**
	 * Adds a value to the current tracer which will be logged by the
	 * subsequent writer. The information will be printed only if model
	 * values are to be traced.
	 * @param kind The kind of the value, either prestate or poststate
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public static void trace_model_value(String kind, String type,
																			String name, String value) {
		// Model values depend only on the model values flag, not on the model group.
		if (isTraceModelValues()) {
			Tracer.getTracerObject().traceModelValue(kind, type, name, value);
		} // if
	} // trace_model_value

	/**
	 * Informs that a model oracle is called.
	 * The information will be printed only if model information is to
	 * be traced.
	 * @param oracleSignature the signature of the model oracle
	 */
	public static void trace_oracle_start(String oracleSignature) {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceOracleStart(oracleSignature);
		} // if
	} // trace_oracle_start

	/**
	 * Informs that a model oracle has returned.
	 * The information will be printed only if model information is to
	 * be traced.
	 */
	public static void trace_oracle_end() {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceOracleEnd();
		} // if
	} // trace_oracle_end

	/**
	 * Traces a branch with an expressive name. There is no implicit
	 * beginning of a block required. Any branch will be associated with
	 * the current open oracle. Note that this method is
	 * only used if {@link #trace_prime_formula(boolean, int)} is not used, i.e.
	 * the model oracle is a sequence of statements. The information
	 * will be printed only if model coverage information is to be traced.
	 * @param name the function condition of the model operation
	 */
	public static void trace_branch(String name) {
		// Coverage entry points use the coverage flag, which setTraceModelGroup(boolean) alone
		// does not change.
		if (isTraceCoverageInfo()) {
			Tracer.getTracerObject().traceBranch(name);
		} // if
	} // trace_branch

	/**
	 * Traces a special execution which will indicate something in the particular
	 * result analysis process. A mark could be for example an identifier of a
	 * (beginning of a) path, a state in a finite-state like structure, etc.
	 * Any mark will be associated with the current open oracle. The information
	 * will be printed only if model coverage information is to be traced.
	 * @param mark the string which will be attached to the current test step
	 */
	public static void trace_mark(String mark) {
		if (isTraceCoverageInfo()) {
			Tracer.getTracerObject().traceMark(mark);
		} // if
	} // trace_mark

	/**
	 * Requires to add a prime formula implicitely. All formula reports will
	 * be associated with the current open oracle. The
	 * information will be printed only if model coverage information is to be
	 * traced. 
	 * @param value the value which the prime formula evaluates to
	 * @param formulaIndex the index of an underlying formula. Each prime formula
	 * must be associatable to an index, which is a constant throughout the
	 * overall test.
	 * @return the traced value
	 */
	public static boolean trace_prime_formula(boolean value, int formulaIndex) {
		// The boolean is passed through so the call can wrap a condition in place, as in if
		// (trace_prime_formula(x > 0, 3) && ...). With coverage off the argument comes back
		// unchanged; otherwise the tracer's result is returned.
		if (isTraceCoverageInfo()) {
			return Tracer.getTracerObject().tracePrimeFormula(formulaIndex, value);
		} // if
		return value;
	} // trace_prime_formula

	/**
	 * Informs that an invariant method is being evaluated.
	 * The information will be printed only if model information
	 * is to be traced.
	 * @param invariantSignature the signature of the invariant method
	 */
	public static void trace_invariant_start(String invariantSignature) {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceInvariantStart(invariantSignature);
		} // if
	} // trace_invariant_start

	/**
	 * Informs that the evaluation of an invariant has finished.
	 * The information will be printed only if model
	 * information is to be traced.
	 */
	public static void trace_invariant_end() {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceInvariantEnd();
		} // if
	} // trace_invariant_end

	/**
	 * Adds the given string to the current tracer. The string will be logged
	 * by the subsequent writer. The information will be printed only if model
	 * information is to be traced.
	 * @param info the information to be noted
	 */
	public static void trace_model_info(String info) {
		if (isTraceModelGroup()) {
			Tracer.getTracerObject().traceModelInfo(info);
		} // if
	} // trace_model_info

	//
  // Implementation called features.
  //

	/**
	 * Informs that an implementation operation is called.
	 * The information will be printed only if implementation
	 * information is to be traced.
	 * @param operationSignature the signature of the implementation operation
	 */
	public static void trace_implementation_operation(String operationSignature) {
		if (isTraceImplementationGroup()) {
			Tracer.getTracerObject().traceImplementationOperation(operationSignature);
		} // if
	} // trace_implementation_operation

	/**
	 * Adds a value to the current tracer which will be logged by the
	 * subsequent writer. The information will be printed only if implementation
	 * values are to be traced.
	 * @param kind The kind of the value, either prestate or poststate
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public static void trace_implementation_value(String kind, String type,
															String name, String value) {
		// Implementation values depend only on their own flag, not on the implementation group.
		if (isTraceImplementationValues()) {
			Tracer.getTracerObject().traceImplementationValue(kind, type, name, value);
		} // if
	} // trace_implementation_value

	/**
	 * Adds the given string to the current tracer. The string will be logged
	 * by the subsequent writer. The information will be printed only if
	 * implementation information is to be traced.
	 * @param info the information to be noted
	 */
	public static void trace_implementation_info(String info) {
		if (isTraceImplementationGroup()) {
			Tracer.getTracerObject().traceImplementationInfo(info);
		} // if
	} // trace_implementation_info

	//
  // User called features.
  //

	/**
	 * Reports the given user information. The information will be printed
	 * only if user information is to be traced and is not temporarily
	 * switched off.
	 * @param info The info which will be printed
	 */
	public static void traceUserInfo(String info) {
		// Both the user info switch and the temporary stop are consulted; see
		// Filter.isTraceUserInfo().
		if (isTraceUserInfo()) {
			Tracer.getTracerObject().traceUserInfo(info);
		} // if
	} // traceUserInfo

	//
  // The trace filters.
  //
	
	private static synchronized Filter getFilter() {
		// Create the filter of the current tracer on first use. The method is synchronized, so two
		// threads sharing one tracer cannot each create a filter for it.
		TracerImpl tracer = getTracerObject();
		// Filters are keyed by tracer object, not by thread, so all threads served by one tracer
		// share one filter. A tracer without an entry gets a new filter with every flag on, so
		// tracing is enabled until switched off.
		Filter filter = (Filter) tracer2filter.get(tracer);
		if (filter == null) {
			filter = new Filter();
			tracer2filter.put(tracer, filter);
		} // if
		return filter;
	} // getFilter

	/**
	 * Switches on or off the logging of the scenario group. The group consists of the
	 * following methods:
	 * {@link #trace_scenario_info(String)}, 
	 * {@link #trace_transition_start(int)},
	 * {@link #trace_transition_end()}, and
	 * {@link #trace_state_identifier(int)}.
	 * <br>
	 * Note that the information about the values must be explicitely switched
	 * on by enabling {@link #setTraceScenarioValues(boolean)} as well.
	 * That extra feature was introduced because there may be only some
	 * symbolic information necessary to reproduce a trace in a forced execution
	 * mode, i.e. the actual values are not evaluated in this mode.
	 * @param setTrace set to true to trace the group.
	 */
	public static void setTraceScenarioGroup(boolean setTrace) {
		// The single-argument form leaves the scenario values flag as it was.
		setTraceScenarioGroup(setTrace, false);
	} // setTraceScenarioGroup

	/**
	 * Switches on or off the logging of the scenario group. The group consists of the
	 * following methods:
	 * {@link #trace_scenario_info(String)}, 
	 * {@link #trace_transition_start(int)},
	 * {@link #trace_transition_end()}, and
	 * {@link #trace_state_identifier(int)}.
	 * <br>
	 * Note that the information about the values must be explicitely switched
	 * on by enabling {@link #setTraceScenarioValues(boolean)} as well, unless
	 * <code>setValues</code> is true.
	 * That extra feature was introduced because there may be only some
	 * symbolic information necessary to reproduce a trace in a forced execution
	 * mode, i.e. the actual values are not evaluated in this mode.
	 * <br>
	 * @param setTrace set to true to trace the group (and to avoid symbolic
	 * traces).
	 * @param setValues applies <code>setTrace</code> to the scenario values as well.
	 */
	public static void setTraceScenarioGroup(boolean setTrace,
																					 boolean setValues) {
		// The switch applies only to the filter of the current tracer; other scenarios keep their
		// own settings.
		getFilter().setTraceScenarioGroup(setTrace, setValues);
	} // setTraceScenarioGroup

	private static boolean isTraceScenarioGroup() {
		return getFilter().isTraceScenarioGroup();
	} // isTraceScenarioGroup

	/**
	 * Switches on or off the logging of the scenario values, i.e. of
	 * {@link #trace_scenario_value(String, String, String, String)}.
	 * There may be only some
	 * symbolic information necessary to reproduce a trace in a forced execution
	 * mode, i.e. the actual values are not evaluated in this mode.
	 * @param setTrace set to true to trace the values (and to avoid symbolic
	 * traces).
	 */
	public static void setTraceScenarioValues(boolean setTrace) {
		getFilter().setTraceScenarioValues(setTrace);
	} // setTraceScenarioValues

	private static boolean isTraceScenarioValues() {
		return getFilter().isTraceScenarioValues();
	} // isTraceScenarioValues

	/**
	 * Switches on or off the logging of the model group. The group consists
	 * of the following methods:
	 * {@link #trace_model_operation(String)},
	 * {@link #trace_oracle_start(String)},
	 * {@link #trace_oracle_end()},
	 * {@link #trace_invariant_start(String)},
	 * {@link #trace_invariant_end()}, and
	 * {@link #trace_model_info(String)}.
	 * Model values and coverage information are not affected.
	 * @param setTrace set to true to trace the group.
	 */
	public static void setTraceModelGroup(boolean setTrace) {
		// Model values and coverage keep their states.
		setTraceModelGroup(setTrace, false);
	} // setTraceModelGroup

	/**
	 * Switches on or off the logging of the model group. The group consists
	 * of the following methods: <br>
	 * {@link #trace_model_operation(String)}, <br>
	 * {@link #trace_oracle_start(String)}, <br>
	 * {@link #trace_oracle_end()}, <br>
	 * {@link #trace_invariant_start(String)}, <br>
	 * {@link #trace_invariant_end()}, and <br>
	 * {@link #trace_model_info(String)}.
	 * <br>
	 * If <code>setValues</code> is true, {@link #setTraceModelValues(boolean)} and <br>
	 * {@link #setTraceCoverageInfo(boolean)} will be set tothe same value as well. 
	 * @param setTrace set to true to trace the group.
	 * @param setValues enables the missing features too.
	 */
	public static void setTraceModelGroup(boolean setTrace, boolean setValues) {
		// With setValues true, coverage is switched together with model values; see
		// Filter.setTraceModelGroup.
		getFilter().setTraceModelGroup(setTrace, setValues);
	} // setTraceModelGroup

	private static boolean isTraceModelGroup() {
		return getFilter().isTraceModelGroup();
	} // isTraceModelGroup

	/**
	 * Switches on or off the logging of the model values. The group consists of
	 * the following methods: <br>
	 * {@link #trace_model_value(String, String, String, String)}. <br>
	 * @param setTrace set to true to trace the values.
	 */
	public static void setTraceModelValues(boolean setTrace) {
		getFilter().setTraceModelValues(setTrace);
	} // setTraceModelValues

	private static boolean isTraceModelValues() {
		return getFilter().isTraceModelValues();
	} // isTraceModelValues

	/**
	 * Switches on or off the logging of any code coverage group. The group
	 * consists of the following methods:
	 * {@link #trace_branch(String)}, <br>
	 * {@link #trace_mark(String)}, <br>
	 * {@link #trace_prime_formula(boolean, int)}
	 * <br>
	 * @param setTrace set to true to trace the values.
	 */
	public static void setTraceCoverageInfo(boolean setTrace) {
		getFilter().setTraceCoverageInfo(setTrace);
	} // setTraceCoverageInfo

	private static boolean isTraceCoverageInfo() {
		return getFilter().isTraceCoverageInfo();
	} // isTraceCoverageInfo

	/**
	 * Switches on or off the logging of the implementation group. The group
	 * consists of the following methods: <br>
	 * {@link #trace_implementation_info(String)}, and <br>
	 * {@link #trace_implementation_operation(String)}. <br>
	 * Implementation values are not affected.
	 * @param setTrace set to true to trace the group.
	 */
	public static void setTraceImplementationGroup(boolean setTrace) {
		// Implementation values keep their state.
		setTraceImplementationGroup(setTrace, false);
	} // setTraceImplementationGroup

	/**
	 * Switches on or off the logging of the implementation group. The group
	 * consists of the following methods: <br>
	 * {@link #trace_implementation_info(String)}, and <br>
	 * {@link #trace_implementation_operation(String)}. <br>
	 * @param setTrace set to true to trace the group.
	 * @param setValues applies <code>setTrace</code> to the implementation values as well.
	 */
	public static void setTraceImplementationGroup(boolean setTrace,
																						 boolean setValues) {
		getFilter().setTraceImplementationGroup(setTrace, setValues);
	} // setTraceImplementationGroup

	private static boolean isTraceImplementationGroup() {
		return getFilter().isTraceImplementationGroup();
	} // isTraceImplementationGroup

	/**
	 * Switches on or off the logging of the implementation values. The group consists of <br>
	 * the following methods: <br>
	 * {@link #trace_implementation_value(String, String, String, String)}. <br>
	 * @param setTrace set to true to trace the values.
	 */
	public static void setTraceImplementationValues(boolean setTrace) {
		getFilter().setTraceImplementationValues(setTrace);
	} // setTraceImplementationValues

	private static boolean isTraceImplementationValues() {
		return getFilter().isTraceImplementationValues();
	} // isTraceImplementationValues

	/**
	 * Switches the user info on or off. Groups like the model group or the other
	 * value groups are not affected. A switch to on means that no {@link #traceUserInfo(String)}
	 * call will be omitted (unless temporarily switched off), a switch to off
	 * means that all user information is omitted.
	 * @param setTrace set to true to trace the values.
	 */
	public static void setTraceUserInfo(boolean setTrace) {
		getFilter().setTraceUserInfo(setTrace);
	} // setTraceUserInfo

	private static boolean isTraceUserInfo() {
		return getFilter().isTraceUserInfo();
	} // isTraceUserInfo

	/**
	 * Switches on or off the logging of any group. All group switches will be
	 * invoked with <code>setValues</code> set to true.
	 * @param setTrace set to true to trace the values.
	 */
	public static void setTraceAll(boolean setTrace) {
		// Each group call passes setValues true, so scenario values, model values, coverage and
		// implementation values change too. The temporary user info stop is not touched, so after
		// set_user_info_off() user info stays suppressed even with setTrace true.
		setTraceScenarioGroup(setTrace, true);
		setTraceModelGroup(setTrace, true);
		setTraceImplementationGroup(setTrace, true);
		setTraceUserInfo(setTrace);
	} // setTraceAll

	/**
	 * Switches on or off the logging of the scenario, model and implementation
	 * values. An enabled group does not enable
	 * the group's values automatically!
	 * @param setTrace set to true to trace the values (and to avoid symbolic
	 * traces).
	 */
	public static void setTraceValues(boolean setTrace) {
		// Only the three value flags change. Groups and coverage keep their states.
		setTraceScenarioValues(setTrace);
		setTraceModelValues(setTrace);
		setTraceImplementationValues(setTrace);
	} // setTraceValues

	//
	// Temporarily stop tracing user information. This method should be called
	// only if user information occurs too often to be evaluated.
	//

	/**
	 * Switches off the user information temporarily. Calls made afterwards will
	 * be ignored.
	 */
	public static void set_user_info_off() {
		// The temporary stop is a separate flag from traceUserInfo, so setTraceUserInfo(true) does
		// not lift it. Calls do not nest: two offs are undone by a single on.
		getFilter().setTemporarilyStopTraceUserInfo(true);
	} // set_user_info_off

	/**
	 * Switches on the user information. This method call depends on an
	 * immediately previous call of {@link #set_user_info_off()}. If this is not
	 * given, the call is ignored.
	 */
	public static void set_user_info_on() {
		// Clearing a flag that was not set changes nothing, which is why a call without a
		// preceding set_user_info_off() has no effect.
		getFilter().setTemporarilyStopTraceUserInfo(false);
	} // set_user_info_on

  /*
   * Helper class. It contains all flags which are used to filter
   * the trace. Each tracer object has its own tracer filter.
   */
	private static class Filter {
	  // Scenario group toggles.
	  private boolean traceScenarioGroup;
	  private boolean traceScenarioValues;
	  // Model group toggles.
	  private boolean traceModelGroup;
	  private boolean traceModelValues;
	  // Variables for branch coverage.
	  private boolean traceCoverageInfo;
	  // Implementation group toggles.
	  private boolean traceImplementationGroup;
	  private boolean traceImplementationValues;
		// User info toggles.
		private boolean traceUserInfo;
		// Helpers for toggling user info filter.
		private boolean temporarilyStopTraceUserInfo;

		/**
		 * Default constructor. Initializes all flags with default values.
		 */
		public Filter() {
			// Define defaults.
			traceScenarioGroup = true;
			// All flags default to on and the temporary stop to off, so a new filter traces every
			// group.
			traceScenarioValues = true;
			traceModelGroup = true;
			traceModelValues = true;
			traceCoverageInfo = true;
			traceImplementationGroup = true;
			traceImplementationValues = true;
			traceUserInfo = true;
			temporarilyStopTraceUserInfo = false;
		} // constructor

		public void setTraceScenarioGroup(boolean setTrace, boolean setValues) {
			traceScenarioGroup = setTrace;
			if (setValues) {
				setTraceScenarioValues(setTrace);
			} // if
		} // setTraceScenarioGroup
		public boolean isTraceScenarioGroup() {
			return traceScenarioGroup;
		} // isTraceScenarioGroup
		
		public void setTraceScenarioValues(boolean setTrace) {
			traceScenarioValues = setTrace;
		} // setTraceScenarioValues
		public boolean isTraceScenarioValues() {
			return traceScenarioValues;
		} // isTraceScenarioValues
		
		public void setTraceModelGroup(boolean setTrace, boolean setValues) {
			traceModelGroup = setTrace;
			if (setValues) {
				setTraceModelValues(setTrace);
				// Coverage is tied to the model group here. The scenario and implementation groups
				// have no coverage flag of their own.
				setTraceCoverageInfo(setTrace);
			} // if
		} // setTraceModelGroup
		public boolean isTraceModelGroup() {
			return traceModelGroup;
		} // isTraceModelGroup
		
		public void setTraceModelValues(boolean setTrace) {
			traceModelValues = setTrace;
		} // setTraceModelValues
		public boolean isTraceModelValues() {
			return traceModelValues;
		} // isTraceModelValues

		public void setTraceCoverageInfo(boolean setTrace) {
			traceCoverageInfo = setTrace;
		} // setTraceCoverageInfo
		public boolean isTraceCoverageInfo() {
			return traceCoverageInfo;
		} // isTraceCoverageInfo

		public void setTraceImplementationGroup(boolean setTrace, boolean setValues) {
			traceImplementationGroup = setTrace;
			if (setValues) {
				setTraceImplementationValues(setTrace);
			} // if
		} // setTraceImplementationGroup
		public boolean isTraceImplementationGroup() {
			return traceImplementationGroup;
		} // isTraceImplementationGroup
		
		public void setTraceImplementationValues(boolean setTrace) {
			traceImplementationValues = setTrace;
		} // setTraceImplementationValues
		public boolean isTraceImplementationValues() {
			return traceImplementationValues;
		} // isTraceImplementationValues
		
		public void setTraceUserInfo(boolean setTrace) {
			traceUserInfo = setTrace;
		} // setTraceUserInfo
		public boolean isTraceUserInfo() {
			// User info needs the switch on and no temporary stop. Either one alone suppresses it.
			return traceUserInfo && !temporarilyStopTraceUserInfo;
		} // isTraceUserInfo

		public void setTemporarilyStopTraceUserInfo(boolean setTrace) {
			temporarilyStopTraceUserInfo = setTrace;
		} // setTemporarilyStopTraceUserInfo
	} // Filter
} // class Tracer
