package telrario.lang;

import telrario.tracer.Tracer;

/**
<p align=justify>
     TestSystemInternalError constructor must be used to create new exceptions for tracing internal
test system errors. The TestSystemInternalError member class constructor automatically writes exception data 
to the test report. Exception data includes exception information string, cause exception, and an exception 
tracing information.

<p align=justify>
    TestSystemInternalError is used to trap internal test system errors, which are not related to testing
scenario. An error could be both internal to the Java Virtual Machine and internal to the J@T itself. 
Incorrect parameter values, incorrect assertion verification and other system Java or J@T errors should be trapped by this exception class.

 */

public class TestSystemInternalError
    extends TestException {
    /**
     * Every public constructor is critical and writes an internal-error trace instead of an
     * exception trace.
     */
    public TestSystemInternalError(String p_package, String p_class,
                                   String info) {
        // Location is "package.class" here; the other public constructors add ".method".
        super(p_package + "." + p_class, info, true, false);

        Tracer.trace_internal_error(p_package + "." + p_class, 
        							info);
    }
    public TestSystemInternalError(String p_package, String p_class,
                                   String p_method, String info) {
        super(p_package + "." + p_class + "." + p_method, info, true, false);
        Tracer.trace_internal_error(p_package + "." + p_class + "." + p_method, info);
    }
    public TestSystemInternalError(String p_package, String p_class,
                                   String p_method, String info, Throwable error) {
        super(p_package + "." + p_class + "." + p_method, info, error, true, false);
        Tracer.trace_internal_error(p_package + "." + p_class + "." + p_method, error, info);
    }

    protected TestSystemInternalError(String where, String info,
                                      Throwable error, boolean isCritical, boolean toTrace) {
        super(where, info, error, isCritical, toTrace);
    }
    protected TestSystemInternalError(String where, String info, boolean isCritical, boolean toTrace) {
        super(where, info, isCritical, toTrace);
    }
    /**
     * The NullClass argument only makes this signature distinct from the public (package, class,
     * info) constructor; the location is empty and nothing is traced.
     */
    protected TestSystemInternalError(NullClass marker, String info) {
        super("", info, true, false);
    }
    protected TestSystemInternalError(NullClass marker, String info, Throwable error) {
        super("", info, error, true, false);
    }
    /**
     * Builds a critical error that writes no trace record, for cases where tracing is not wanted.
     */
    public static synchronized TestSystemInternalError makeUntracedBug(String info) {
        return new TestSystemInternalError(NullClass.dummyObject(), info);
    }
    public static synchronized TestSystemInternalError makeUntracedBug(String info, Throwable error) {
        return new TestSystemInternalError(NullClass.dummyObject(), info, error);
    }

    /**
     * Constructing the error traces it, so the trace is written only when the condition fails.
     */
    public static void bugAssert(boolean condition, String p_package,
                                 String p_class, String p_method, String info) {
        if (!condition) {
            throw new TestSystemInternalError(p_package, p_class, p_method, info);
        }
    }
}
