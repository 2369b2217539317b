package telrario.tracer;

/**
 * Interface of a strategy which filters the trace at application level. It can
 * be used whenever trace filtering at the notification level is not possible
 * anymore. 
 */
public interface TraceConstrainer extends Cloneable {
	/**
	 * Clones this trace constrainer. It is unspecified whether the clone is equal to this trace constrainer
	 * (i.e. it filters in the same way) or in which sense both of them differ.
	 * @return the clone of this trace constrainer
	 */
	public Object clone();

	/**
	 * This method is invoked at the start of a scenario.
	 * @param scenario the scenario at this time. It is null, if the start of
	 * the overall test suite is signaled.
	 */
	public boolean isAllowedScenarioStart(Object scenario);
	/**
	 * This method is invoked at the end of a scenario. 
	 */
	public boolean isAllowedScenarioEnd();

	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an exception. 
	 * @param where the indication where the exception was caught
	 * @param info various information that are related to the exception
	 */
	public boolean isAllowedException(String where, String info);
	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an exception. 
	 * @param where the indication where the exception was caught
	 * @param rootCause the exception that was thrown
	 * @param info various information that are related to the exception
	 */
	public boolean isAllowedException(String where, Throwable rootCause, String info);

	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an internal error. 
	 * @param where the indication where the error was caught
	 * @param info various information that are related to the error
	 */
	public boolean isAllowedInternalError(String where, String info);
	/**
	 * This method is invoked when the testing model or the implementation throws
	 * an internal error. 
	 * @param where the indication where the error was caught
	 * @param rootCause the error that was thrown
	 * @param info various information that are related to the error
	 */
	public boolean isAllowedInternalError(String where, Throwable rootCause, String info);

	// Scenario Identifiers.

	/**
	 * This method is invoked if a state identifier value is added to the current
	 * trace formatter to mark a state in the state machine that was reached after
	 * the current transition ended.
	 * @param stateId the integer identifier of the state
	 */
	public boolean isAllowedStateIdentifier(int stateId);
	/**
	 * This method is invoked if a transition identifier value is added to the
	 * current trace formatter to mark the beginning of a scenario transition that
	 * will be traced.
	 * @param transitionId the integer identifier of the transition
	 */
	public boolean isAllowedTransitionStart(int transitionId);
	/**
	 * This method is invoked if the end of the current scenario transition is
	 * signaled.
	 */
	public boolean isAllowedTransitionEnd();

	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as an argument of a transition.
	 * @param kind The kind of the value, either prestate, poststate, argument,
	 * explanation, outcome, etc.
	 * @param type denotes the type of the noted value
	 * @param name denotes the name of the noted value
	 * @param value denotes the value of the noted value
	 */
	public boolean isAllowedScenarioValue(String kind, String type, String name, String value);
	/**
	 * This method is invoked if the given info is added to the current trace
	 * formatter. This info may be noted as an info-entry for a transition.
	 * @param info the information object to be noted
	 */
	public boolean isAllowedScenarioInfo(String info);

	// Model Values.

	/**
	 * This method is invoked if a model operation signature is added to the
	 * current trace formatter. Usually this signature is noted as part of an
	 * oracle start. Note that an operation signature may not only contain the name
	 * of an oracle, but also of an invariant.
	 * @param operationSignature the model operation's signature
	 */
	public boolean isAllowedModelOperation(String operationSignature);
	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as a pre- or poststate value of a transition.
	 * @param kind The kind of the value, either prestate or poststate
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public boolean isAllowedModelValue(String kind, String type, String name, String value);

	// Model Oracles.
	/**
	 * This method is invoked if a model oracle starts. The oracle consists of
	 * the model and functional condition (usually called "precondition" and
	 * "postcondition") of a transition. Any nested oracle signals the presence of
	 * an invariant.
	 * @param oracleSignature the signature of the model oracle which starts
	 */
	public boolean isAllowedOracleStart(String oracleSignature);
	/**
	 * This method is invoked if a model oracle ends. The oracle consists of
	 * the model and functional condition (usually called "precondition" and
	 * "postcondition") of a transition. Any nested oracle signals the presence of
	 * an invariant.
	 */
	public boolean isAllowedOracleEnd();

	// Code coverage information.
	/**
	 * This method is only invoked if all parts of the (boolean) decision are 
	 * evaluated immediately. If "short-cut logic" is used, calls of 
	 * {@link #isAllowedPrimeFormula(int, boolean)} is the proper mechanism for
	 * statement coverage.
	 * @param branch the information object to be noted
	 */
	public boolean isAllowedBranch(String branch);
	/**
	 * This method is invoked if a special execution path is taken, marking a
	 * special block. Any mark will be associated with the current open oracle.
	 * @param mark the information object to be noted
	 */
	public boolean isAllowedMark(String mark);
	/**
	 * This method is invoked if a prime formula was evaluated in practical use
	 * of short-cut logic. Every prime formula must be assigned to a formula
	 * given by an index, which is constant throughout the whole test execution.
	 * Any prime formula will be associated with the current open oracle.
	 * @param formulaIndex the index of the underlying formula
	 * @param value the value which a prime formula evaluated to
	 */
	public boolean isAllowedPrimeFormula(int formulaIndex, boolean value);

	/**
	 * This method is invoked before an invariant method is called.
	 * @param invariantSignature the signature of the invariant
	 */
	public boolean isAllowedInvariantStart(String invariantSignature);
	/**
	 * This method is invoked before an invariant method ends. Calling this method
	 * is optional, e.g. the next call to {@link #isAllowedInvariantStart} or
	 * {@link #isAllowedOracleStart} will be processed further anyway.
	 */
	public boolean isAllowedInvariantEnd();
	/**
	 * This method is invoked if additional information about the model is added.
	 * @param info the information to be noted
	 */
	public boolean isAllowedModelInfo(String info);

	// Implementation Values.

	/**
	 * This method is invoked before an implementation operation is called. This
	 * notification signals a nested oracle. Hence, the onwership of any
	 * implementation information is given to the most recent oracle (model
	 * oracle or implementation invariant).
	 * @param operationSignature the signature of the implementation operation
	 */
	public boolean isAllowedImplementationOperation(String operationSignature);
	/**
	 * This method is invoked if a value is added to the current trace formatter.
	 * This value may be noted as a returm, outcome or other implementation
	 * information. The information will be noted only if the model
	 * compiled an outcome into the model part of the current scenario step.
	 * @param kind The kind of the value, either return, outcome, info, exception
	 * or any other additional information
	 * @param type denotes the type of the value
	 * @param name denotes the name of the value
	 * @param value denotes the value itself
	 */
	public boolean isAllowedImplementationValue(String kind, String type, String name, String value);
	/**
	 * This method is invoked if additional information about the implementation
	 * is added. The information will be noted only if the model
	 * compiled an outcome into the model part of the current scenario step.
	 * @param info the information to be noted
	 */
	public boolean isAllowedImplementationInfo(String info);
	/**
	 * This method is invoked if user information is added.
	 * @param info the information to be noted
	 */
	public boolean isAllowedUserInfo(String info);
} // interface TraceConstrainer
