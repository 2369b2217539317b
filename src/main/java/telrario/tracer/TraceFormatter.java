package telrario.tracer;

import telrario.lang.TestingModel;

import java.util.Properties;

/**
 * Interface of a strategy responsible for formatting the operation calls
 * of our testing model. This strategy will be invoked from the instrumented 
 * testing model and the implementation.
 * In general, the calls of the methods of
 * this interface should be filtered at the {@link TraceConstrainer} level.
 * The result of this formatting strategy is a string that will be
 * sent to a reporting object, a {@link TraceWriter}.
 */
public interface TraceFormatter extends Cloneable {
	/**
	 * Clones this trace formatter. It is unspecified whether the clone is equal to this tracer
	 * (i.e. it prints in the same way) or in which sense both of them differ.
	 * @return the clone of this trace formatter
	 */
	public Object clone();

	/**
	 * Configures this trace formatter. The configuration should be possible bt
	 * setting this trace formatter's JavaBeans property.
	 * @param props the properties for configuring this trace formatter
	 */
	public void configure(Properties props);

	/**
	 * This method is invoked at the start of a scenario.
	 * @param scid the unique identifier of the current scenario
	 * @param scenario the scenario at this time. It is null, if the start of
	 * the overall test suite is signaled.
	 */
	public String formatScenarioStart(long scid, TestingModel scenario);
	/**
	 * This method is invoked at the end of a scenario. 
	 * @param scid the unique identifier of the current scenario
	 */
	public String formatScenarioEnd(long scid);

	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an exception. 
	 * @param scid the unique identifier of the current scenario
	 * @param where the indication where the exception was caught
	 * @param info various information that are related to the exception
	 */
	public String formatException(long scid, String where, String info);
	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an exception. 
	 * @param scid the unique identifier of the current scenario
	 * @param where the indication where the exception was caught
	 * @param rootCause the exception that was thrown
	 * @param info various information that are related to the exception
	 */
	public String formatException(long scid, String where, Throwable rootCause, String info);

	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an internal error. 
	 * @param scid the unique identifier of the current scenario
	 * @param where the indication where the error was caught
	 * @param info various information that are related to the error
	 */
	public String formatInternalError(long scid, String where, String info);
	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an internal error. 
	 * @param scid the unique identifier of the current scenario
	 * @param where the indication where the error was caught
	 * @param rootCause the error that was thrown
	 * @param info various information that are related to the error
	 */
	public String formatInternalError(long scid, String where, Throwable rootCause, String info);

	// Scenario Identifiers.

	/**
	 * This method is invoked if a state identifier value is added to the current
	 * trace formatter to mark a state in the state machine that was reached after
	 * the current transition ended.
	 * @param scid the unique identifier of the current scenario
	 * @param stateId the integer identifier of the state
	 */
	public String formatStateIdentifier(long scid, int stateId);
	/**
	 * This method is invoked if a transition identifier value is added to the
	 * current trace formatter to mark the beginning of a scenario transition that
	 * will be traced.
	 * @param scid the unique identifier of the current scenario
	 * @param transitionId the integer identifier of the transition
	 */
	public String formatTransitionStart(long scid, int transitionId);
	/**
	 * This method is invoked if the end of the current scenario transition is
	 * signaled.
	 * @param scid the unique identifier of the current scenario
	 */
	public String formatTransitionEnd(long scid);

	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as an argument of a transition.
	 * @param scid the unique identifier of the current scenario
	 * @param kind The kind of the value, either prestate, poststate, argument,
	 * explanation, outcome, etc.
	 * @param type denotes the type of the noted value
	 * @param name denotes the name of the noted value
	 * @param value denotes the value of the noted value
	 */
	public String formatScenarioValue(long scid, String kind,
													String type, String name, String value);
	/**
	 * This method is invoked if the given info is added to the current trace
	 * formatter. This info may be noted as an info-entry for a transition.
	 * @param scid the unique identifier of the current scenario
	 * @param info the information object to be noted
	 */
	public String formatScenarioInfo(long scid, String info);

	// Model Values.

	/**
	 * This method is invoked if a model operation signature is added to the
	 * current trace formatter. Usually this signature is noted as part of an
	 * oracle start. Note that an operation signature may not only contain the name
	 * of an oracle, but also of an invariant.
	 * @param scid the unique identifier of the current scenario
	 * @param operationSignature the model operation's signature
	 */
	public String formatModelOperation(long scid, String operationSignature);
	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as a pre- or poststate value of a transition.
	 * @param scid the unique identifier of the current scenario
	 * @param kind The kind of the value, either prestate or poststate
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public String formatModelValue(long scid, String kind,
													String type, String name, String value);

	// Model Oracles.
	/**
	 * This method is invoked if a model oracle starts. The oracle consists of
	 * the model and functional condition (usually called "precondition" and
	 * "postcondition") of a transition. Any nested oracle signals the presence of
	 * an invariant.
	 * @param scid the unique identifier of the current scenario
	 * @param oracleSignature the signature of the model oracle which starts
	 */
	public String formatOracleStart(long scid, String oracleSignature);
	/**
	 * This method is invoked if a model oracle ends. The oracle consists of
	 * the model and functional condition (usually called "precondition" and
	 * "postcondition") of a transition. Any nested oracle signals the presence of
	 * an invariant.
	 * @param scid the unique identifier of the current scenario
	 */
	public String formatOracleEnd(long scid);

	// Code coverage information.
	/**
	 * This method is only invoked if all parts of the (boolean) decision are 
	 * evaluated immediately. If "short-cut logic" is used, calls of 
	 * {@link #formatPrimeFormula(long, int, boolean)} is the proper mechanism for
	 * statement coverage.
	 * @param scid the unique identifier of the current scenario
	 * @param branch the information object to be noted
	 */
	public String formatBranch(long scid, String branch);
	/**
	 * This method is invoked if a special execution path is taken, marking a
	 * special block. Any mark will be associated with the current open oracle.
	 * @param scid the unique identifier of the current scenario
	 * @param mark the information object to be noted
	 */
	public String formatMark(long scid, String mark);
	/**
	 * This method is invoked if a prime formula was evaluated in practical use
	 * of short-cut logic. Every prime formula must be assigned to a formula
	 * given by an index, which is constant throughout the whole test execution.
	 * Any prime formula will be associated with the current open oracle.
	 * @param scid the unique identifier of the current scenario
	 * @param formulaIndex the index of the underlying formula
	 * @param value the value which a prime formula evaluated to
	 */
	public String formatPrimeFormula(long scid, int formulaIndex, boolean value);

	/**
	 * This method is invoked before an invariant method is called.
	 * @param scid the unique identifier of the current scenario
	 * @param invariantSignature the signature of the invariant
	 */
	public String formatInvariantStart(long scid, String invariantSignature);
	/**
	 * This method is invoked before an invariant method ends. Calling this method
	 * is optional, e.g. the next call to {@link #formatInvariantStart} or
	 * {@link #formatOracleStart} will be processed further anyway.
	 * @param scid the unique identifier of the current scenario
	 */
	public String formatInvariantEnd(long scid);
	/**
	 * This method is invoked if additional information about the model is added.
	 * @param scid the unique identifier of the current scenario
	 * @param info the information to be noted
	 */
	public String formatModelInfo(long scid, String info);

	// Implementation Values.

	/**
	 * This method is invoked before an implementation operation is called. This
	 * notification signals a nested oracle. Hence, the onwership of any
	 * implementation information is given to the most recent oracle (model
	 * oracle or implementation invariant).
	 * @param scid the unique identifier of the current scenario
	 * @param operationSignature the signature of the implementation operation
	 */
	public String formatImplementationOperation(long scid, String operationSignature);
	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as a returm, outcome or other implementation
	 * information. The information will be noted only if the model
	 * compiled an outcome into the model part of the current scenario step.
	 * @param scid the unique identifier of the current scenario
	 * @param kind The kind of the value, either return, outcome, info, exception
	 * or any other additional information
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public String formatImplementationValue(long scid, String kind,
													String type, String name, String value);
	/**
	 * This method is invoked if additional information about the implementation
	 * is added. The information will be noted only if the model
	 * compiled an outcome into the model part of the current scenario step.
	 * @param scid the unique identifier of the current scenario
	 * @param info the information to be noted
	 */
	public String formatImplementationInfo(long scid, String info);
	/**
	 * This method is invoked if user information is added.
	 * @param scid the unique identifier of the current scenario
	 * @param info the information to be noted
	 */
	public String formatUserInfo(long scid, String info);
} // interface TraceFormatter
