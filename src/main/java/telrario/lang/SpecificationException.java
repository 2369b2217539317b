package telrario.lang;

/**
<P align=justify>
    It is an important step in developing a Test Specification is to determine which states of the program should be considered as sucessfull
or which states are resulting in a crash. Then tester or Test Specification writer can determine which represents specification success
or failure. As a rule, these are the most important components of the specification. Often the failure condition is an explicit list of 
buggy states. For example, if your program is a runtime environment for code compiled from some source language, you can enumerate the 
states that would occur when the program crashes during execution.
<P align=justify>
    To declare such points in the specification, tester uses Specification Exceptions. Then this states are encountered during the TELRARIO
the corresponding Specification Exception is thrown and traced to the test report.
<P align=justify>
    SpecificationException is the parent class for user defined Specification Exception classes. Use SpecificationExeption constructors in
order to specify Exception parameters and location of Exception creation, which will be traced in testing results refered to this test specification.
*/
public class SpecificationException extends OracleException {
	/**
	 * Both arguments are passed straight to OracleException; "where" names the place the failure
	 * was detected.
	 */
	public SpecificationException (String where,
	                               String info)  {
	                               
		super(where, info);
	}
	/**
	 * Package, class and method are handed to OracleException separately, so how they are joined
	 * into a location is decided there.
	 */
	public SpecificationException (String p_package, String p_class,
	                               String p_method, String info)  {
		super(p_package, p_class, p_method, info);
	}
	/**
	 * The error is kept as the cause of this specification failure.
	 */
	public SpecificationException (String p_package, String p_class, String p_method, String info, Throwable error) {
	    super (p_package, p_class, p_method, info, error);
	}
}
