package telrario.tracer;

import telrario.lang.TestingModel;
import telrario.tracer.impl.ConstrainNothing;
import telrario.tracer.impl.FormatAsText;
import telrario.tracer.impl.WriteToMultiple;

import java.util.Properties;

/**
 * Internal tracer core: passes trace events through the constrainer and formatter to the writer.
 * Any modifications to this class should be made with extreme caution!
 */
public class TracerImpl implements Cloneable {

    /**
     * Returns clone of the current object.
     */
    protected Object clone() {
        try {
            // super.clone copies fields shallowly, so the strategy objects are cloned next.
            // Otherwise the copy would share formatter state, such as indentation and the
            // visited-state sets, with the prototype.
            TracerImpl newObject = (TracerImpl)super.clone();
            // Constrainer and formatter need no null check here: the constructor sets both, and
            // configure only replaces the formatter with a newly created object.
            newObject.constrainer = (TraceConstrainer)constrainer.clone();
            newObject.formatter = (TraceFormatter)formatter.clone();
            // The writer is null until configure sets one, so a clone of an unconfigured tracer
            // also traces nothing.
            if (writer != null) {
                newObject.writer = (TraceWriter)writer.clone();
            }
            // assign unique scenario ID value
            newObject.scid = scenarioCounter++;
            return newObject;
        }
        catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException from any part becomes an unchecked error, so callers of
            // clone need no checked handler.
            throw new TracerInternalError(TracerImpl.class.getName() + ".clone()",
                "Could not clone some parts of tracer object", e);
        }
    }

    /**
     * Returns configured constrainer.
     * @return constrainer object, can not be <code>null</code>
     */
    protected TraceConstrainer getConstrainer() {
        return constrainer;
    }

    /**
     * Returns configured formatter.
     * @return formatter object, can not be <code>null</code>
     */
    protected TraceFormatter getFormatter() {
        return formatter;
    }

    /**
     * Returns configured writer.
     * @return writer object, can be <code>null</code> if no writer is configured
     * @see #configure
     */
    protected TraceWriter getWriter() {
        return writer;
    }

    /**
     * Configure tracer core.
     * A specific tracer configuration properties are parsed and applied in the following order:
     * 
     * 1. If formatter properties are present, a formatter is instantiated from the class named
     *    by {@link TracerConfiguration#CLASS_NAME_PROPERTY}; otherwise the current formatter
     *    ({@link telrario.tracer.impl.FormatAsText} by default) is kept.
     *    <br> After the instantiation of a TraceFormatter implementation,
     *    the {@link TraceFormatter#configure} method is called on a newly created formatter object,
     *    with the remaining properties passed down.
     * 
     * 2. One or more Writers are instantiated based on writer-specific properties, each from the class
     *    named by {@link TracerConfiguration#CLASS_NAME_PROPERTY}.
     *    <br> After the instantiation of a TraceWriter implementation,
     *    the {@link TraceWriter#configure} method is called on a newly created writer object,
     *    with the remaining properties passed down.
     *    <br> If more than one Writer specified,
     *    {@link telrario.tracer.impl.WriteToMultiple} instance
     *    is used as a final TraceWriter implementation.
     * 
     * Notes: once new Writer or Formatter objects has been created,
     * old ones are not notified of this fact and are not discarded explicitly.
     * Any internal data for old TraceWriters and TraceFormatters is lost.
     * 
     * @param configuration current tracer configuration object
     * @throws TracerException if any of the properties cannot be successfully handled
     */
    protected void configure(TracerConfiguration configuration) {

        Properties p;

        // read formatter properties
        p = configuration.getFormatterProperties();
        // A null formatter property set keeps the current formatter, including its accumulated
        // state. A non-null one replaces it with a fresh instance, and that state is lost.
        if (p != null) {
            formatter = createAndConfigureFormatter(p);
        }

        //
        // read one or more writer specifications
        // 
        Properties[] wa = configuration.getWriterProperties();
        // A null or empty writer list leaves the current writer in place, which may be null.
        if (wa != null && wa.length > 0) {
            if (wa.length > 1) {
                // create multiple-sink writer
                WriteToMultiple mw = new WriteToMultiple();
                // Writers are created in array order. If any of them fails, the exception leaves
                // this method before the assignment below, so the previous writer stays active.
                // The formatter set above has already been replaced by then.
                for (int i = 0; i < wa.length; i++) {
                    mw.addTraceWriter(createAndConfigureWriter(wa[i]));
                }
                this.writer = mw;
            }
            else {
                // create single TraceWriter
                this.writer = createAndConfigureWriter(wa[0]);
            }
        }
    }

    /**
     * Instantiates and configures formatter based on properties provided.
     * @param p formatter specification, can not be <code>null</code>
     * @return fully instantiated and configured formatter
     */
    private static TraceFormatter createAndConfigureFormatter(Properties p) {
        // The cast happens outside the try in instantiateStrategyObject. A class that does not
        // implement TraceFormatter therefore fails with ClassCastException rather than
        // TracerException.
        TraceFormatter f = (TraceFormatter)instantiateStrategyObject(p, "formatter");
        // configure receives p without the class-name entry, which instantiateStrategyObject
        // removed.
        f.configure(p);
        return f;
    }

    /**
     * Instantiates and configures writer based on properties provided.
     * @param p writer specification, can not be <code>null</code>
     * @return fully instantiated and configured writer
     */
    public static TraceWriter createAndConfigureWriter(Properties p) {
        TraceWriter w = (TraceWriter)instantiateStrategyObject(p, "writer");
        w.configure(p);
        return w;
    }

    /**
     * Instantiates strategy object based on properties provided.
     * @param p object specification, can not be <code>null</code>
     * @param kind short description of object kind ("writer", "formatter")
     * @return instantiated object, without any custom configuration applied
     */
    private static Object instantiateStrategyObject(Properties p, String kind) {
        // A missing class name is reported before anything is removed from p.
        String className = p.getProperty(TracerConfiguration.CLASS_NAME_PROPERTY);
        if (className == null) {
            throw new TracerException(TracerImpl.class.getName() + ".configure()",
                "Class of " + kind + " is not specified");
        }

        // remove telrario-specific properties
        p.remove(TracerConfiguration.CLASS_NAME_PROPERTY);

        // try to configure regular objects based on fully-qualified name
        Class cls;
        try {
            // The class-name entry has already been removed from the caller's Properties object,
            // so a second call with the same object fails with "not specified". The class is
            // loaded through the loader of TracerImpl and must be visible to it. newInstance needs
            // an accessible no-argument constructor.
            cls = TracerImpl.class.getClassLoader().loadClass(className);
            return cls.newInstance();
        }
        // wrap all possible exceptions into a single tracer exception
        catch (Throwable e) {
            // Throwable is caught, so a missing class, a linkage error or an exception from the
            // constructor all surface as TracerException with the cause attached.
            throw new TracerException(TracerImpl.class.getName() +
                ".configure()", "Could not instantiate " + kind, e);
        }
    }

    /**
     * Notify tracer of a scenario start.
     * @param scenario scenario object, standardized as a TestingModel object.
     */
    public void traceScenarioStart(TestingModel scenario) {
        // The writer null check comes first and short-circuits, so with no writer the constrainer
        // and formatter are never called. Every trace method follows this pattern.
        if ((getWriter() != null) && getConstrainer().isAllowedScenarioStart(scenario)) {
            getWriter().sendMessage(getFormatter().formatScenarioStart(scid, scenario));
        }
    }

    /**
     * Notify scenario end.
     */
    public void traceScenarioEnd() {
        if (getWriter() != null) {
            // The constrainer decides only whether the end message is sent. finish is called on
            // the writer either way, after the message.
            if (getConstrainer().isAllowedScenarioEnd()) {
                getWriter().sendMessage(getFormatter().formatScenarioEnd(scid));
            }
            getWriter().finish();
        }
    }

    /**
     * Notify generic, user-initiated, exception.
     * @param where human-readable location component identifier describing 
     * a location where the exception was originated
     * @param info human-readable exception details
     */
    public void traceException(String where, String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedException(where, info)) {
            getWriter().sendMessage(getFormatter().formatException(scid, where, info));
        }
    }

    /**
     * Notify generic, user-initiated, exception.
     * @param where human-readable location component identifier describing 
     * a location where the exception was originated
     * @param rootCause root cause of the problem
     * @param info human-readable exception details
     */
    public void traceException(String where, Throwable rootCause, String info) {
        // rootCause is passed on without a check. FormatAsText calls printStackTrace on it, so a
        // null value fails there.
        if ((getWriter() != null) && getConstrainer().isAllowedException(where, rootCause, info)) {
            getWriter().sendMessage(getFormatter().formatException(scid, where, rootCause, info));
        }
    }

    /**
     * Notify generic internal out of bounds failure.
     * @param where human-readable location component identifier describing 
     * a location where the failure was originated
     * @param info human-readable failure details
     */
    public void traceInternalError(String where, String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedInternalError(where, info)) {
            getWriter().sendMessage(getFormatter().formatInternalError(scid, where, info));
        }
    }

    /**
     * Notify generic internal error exception, something that is neither
     * expected nor handled.
     * @param where human-readable location component identifier describing 
     * a location where the exception was originated
     * @param rootCause root cause of the problem
     * @param info human-readable exception details
     */
    public void traceInternalError(String where, Throwable rootCause, String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedInternalError(where, rootCause, info)) {
            getWriter().sendMessage(getFormatter().formatInternalError(scid, where, rootCause, info));
        }
    }

    /**
     * Internal tracer API method to trace state identifier.
     * @param stateId integer state identifier
     */
    public void traceStateIdentifier(int stateId) {
        if ((getWriter() != null) && getConstrainer().isAllowedStateIdentifier(stateId)) {
            getWriter().sendMessage(getFormatter().formatStateIdentifier(scid, stateId));
        }
    }

    /**
     * Internal Tracer API method to trace transition start.
     * @param transitionId integer transition identifier
     */
    public void traceTransitionStart(int transitionId) {
        if ((getWriter() != null) && getConstrainer().isAllowedTransitionStart(transitionId)) {
            getWriter().sendMessage(getFormatter().formatTransitionStart(scid, transitionId));
        }
    }

    /**
     * Internal tracer API method to trace transition end.
     */
    public void traceTransitionEnd() {
        if ((getWriter() != null) && getConstrainer().isAllowedTransitionEnd()) {
            getWriter().sendMessage(getFormatter().formatTransitionEnd(scid));
        }
    }

    /**
     * Internal tracer API method to convey values in a scenario.
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public void traceScenarioValue(String kind, String type, String name, String value) {
        if ((getWriter() != null) && getConstrainer().isAllowedScenarioValue(kind, type, name, value)) {
            getWriter().sendMessage(getFormatter().formatScenarioValue(scid, kind, type, name, value));
        }
    }

    /**
     * Internal tracer API method to convey details of a scenario in a human-readable form.
     * @param info generic human-readable information about Scenario origin
     */
    public void traceScenarioInfo(String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedScenarioInfo(info)) {
            getWriter().sendMessage(getFormatter().formatScenarioInfo(scid, info));
        }
    }

    /**
     * Internal tracer API method to convey model's operation details.
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form.
     */
    public void traceModelOperation(String signature) {
        if ((getWriter() != null) && getConstrainer().isAllowedModelOperation(signature)) {
            getWriter().sendMessage(getFormatter().formatModelOperation(scid, signature));
        }
    }

    /**
     * Internal tracer API method to convey model data values.
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public void traceModelValue(String kind, String type, String name, String value) {        
        if ((getWriter() != null) && getConstrainer().isAllowedModelValue(kind, type, name, value)) {
            getWriter().sendMessage(getFormatter().formatModelValue(scid, kind, type, name, value));
        }
    }

    /**
     * Internal tracer API method to convey oracle details.
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form.
     */
    public void traceOracleStart(String signature) {
        if ((getWriter() != null) && getConstrainer().isAllowedOracleStart(signature)) {
            getWriter().sendMessage(getFormatter().formatOracleStart(scid, signature));
        }
    }

    /**
     * Internal tracer API method to convey oracle end.
     */
    public void traceOracleEnd() {
        if ((getWriter() != null) && getConstrainer().isAllowedOracleEnd()) {
            getWriter().sendMessage(getFormatter().formatOracleEnd(scid));
        }
    }

    /**
     * Internal tracer API method to convey branch details.
     * @param branch human-readable definition of a code branch
     */
    public void traceBranch(String branch) {
        if ((getWriter() != null) && getConstrainer().isAllowedBranch(branch)) {
            getWriter().sendMessage(getFormatter().formatBranch(scid, branch));
        }
    }

    /**
     * Internal tracer API method to convey other conditions or steps.
     * @param mark mark name
     */
    public void traceMark(String mark) {
        if ((getWriter() != null) && getConstrainer().isAllowedMark(mark)) {
            getWriter().sendMessage(getFormatter().formatMark(scid, mark));
        }
    }

    /**
     * Intercepts the processing of prime formula.
     * @param formulaId integer formula identifier
     * @param value boolean result of evaluating the formula
     * @return the given value, unchanged
     */
    public boolean tracePrimeFormula(int formulaId, boolean value) {
        // The value is returned whether or not it was traced, so wrapping a condition in this call
        // does not change its result.
        if ((getWriter() != null) && getConstrainer().isAllowedPrimeFormula(formulaId, value)) {
            getWriter().sendMessage(getFormatter().formatPrimeFormula(scid, formulaId, value));
        }
        return value;
    }

    /**
     * Internal tracer API method to convey invariant details.
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form.
     */
    public void traceInvariantStart(String signature) {
        if ((getWriter() != null) && getConstrainer().isAllowedInvariantStart(signature)) {
            getWriter().sendMessage(getFormatter().formatInvariantStart(scid, signature));
        }
    }

    /**
     * Internal tracer API method to convey invariant end.
     */
    public void traceInvariantEnd() {
        if ((getWriter() != null) && getConstrainer().isAllowedInvariantEnd()) {
            getWriter().sendMessage(getFormatter().formatInvariantEnd(scid));
        }
    }

    /**
     * Internal tracer API method to convey other details in a human-readable form.
     * @param info additional information related to model information
     */
    public void traceModelInfo(String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedModelInfo(info)) {
            getWriter().sendMessage(getFormatter().formatModelInfo(scid, info));
        }
    }

    /**
     * Internal tracer API method to convey implementation operation details.
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form.
     */
    public void traceImplementationOperation(String signature) {
        if ((getWriter() != null) && getConstrainer().isAllowedImplementationOperation(signature)) {
            getWriter().sendMessage(getFormatter().formatImplementationOperation(scid, signature));
        }
    }

    /**
     * Internal tracer API method to convey implementation value details.
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public void traceImplementationValue(String kind, String type, String name, String value) {
        if ((getWriter() != null) && getConstrainer().isAllowedImplementationValue(kind, type, name, value)) {
            getWriter().sendMessage(getFormatter().formatImplementationValue(scid, kind, type, name, value));
        }
    }

    /**
     * Internal tracer API method to convey other details in a human-readable form.
     * @param info additional information related to implementation information
     */
    public void traceImplementationInfo(String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedImplementationInfo(info)) {
            getWriter().sendMessage(getFormatter().formatImplementationInfo(scid, info));
        }
    }

    /**
     * Internal tracer API method to convey user-defined messages in a human-readable form.
     * @param info user information
     */
    public void traceUserInfo(String info) {
        if ((getWriter() != null) && getConstrainer().isAllowedUserInfo(info)) {
            getWriter().sendMessage(getFormatter().formatUserInfo(scid, info));
        }
    }

    /**
     * Constructor is marked as protected to prevent user from creating instances directly.
     */
    protected TracerImpl() {
        super();
        // The defaults allow every event, format as text and have no writer, so nothing is output
        // until configure supplies one.
        constrainer = new ConstrainNothing();
        formatter = new FormatAsText();
        writer = null;
        // The prototype keeps scenario id 0. Clones take their ids from scenarioCounter, starting
        // at 1.
        scid = 0;
    }

    //
    // private members
    //

    /**
     * A counter used for assigning unique scenario ids. It is not synchronized, so
     * tracer objects are expected to be cloned from a single thread.
     */
    private static long scenarioCounter = 1;

    /**
     * Current constrainer object, never <code>null</code>
     */
    private TraceConstrainer constrainer;

    /**
     * Current formatter object, never <code>null</code>
     */
    private TraceFormatter formatter;

    /**
     * Current writer object, can be <code>null</code> if tracing disabled
     */
    private TraceWriter writer;

    /**
     * Unique scenario identifier
     */
    private long scid = 0;
}
