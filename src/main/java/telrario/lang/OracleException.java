/*
 * Reports a failed check of an implementation against its specification, passing a location string
 * and a message to TestException.
 */
package telrario.lang;

public class OracleException extends TestException {
    public OracleException(String where, String info) {
        super(where, info);
    }
    public OracleException(String where, String info, Throwable error) {
        super(where, info, error);
    }

    /**
     * The three names are joined with dots into one location, so "p", "C" and "m" become "p.C.m";
     * this form labels the error as unexpected.
     */
    public OracleException(String p_package, String p_class, String p_method, Throwable error) {
        super(p_package+"."+p_class+"."+p_method, "Unexpected exception in implementation", error);
    }
    /**
     * With no cause and no info, the message is a postcondition violation.
     */
    public OracleException(String p_package, String p_class, String p_method) {
        super(p_package+"."+p_class+"."+p_method, "Postcondition violation");
    }
	public OracleException(String p_package, String p_class, String p_method, String info, Throwable error)
		{
		super(p_package+"."+p_class+"."+p_method, info, error);		
		}
	public OracleException(String p_package, String p_class, String p_method, String info)
		{
		super(p_package+"."+p_class+"."+p_method, info);		
		}
}
