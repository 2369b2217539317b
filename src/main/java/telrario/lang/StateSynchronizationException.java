/*
 * Oracle exceptions for lost state synchronization, which are always critical. Each constructor
 * passes the location, message and optional cause to OracleException and then calls makeCritical,
 * so the flag is set after the superclass constructor has run.
 */
package telrario.lang;

/**
<p align=justify>
    Oracle exception that is always critical: every constructor marks it as critical.
*/
public class StateSynchronizationException extends OracleException {
	public StateSynchronizationException (String where, String info) {
	    super(where, info);
	    makeCritical();
	}
	public StateSynchronizationException (String where, String info, Throwable error) {
		super(where, info, error);
	    makeCritical();
	}
	public StateSynchronizationException (String p_package, String p_class,
	                               		  String info) {
	    // Package and class are joined with a dot into one location string, for example "a.b" and
	    // "C" give "a.b.C", with no method part.
	    super(p_package + "." + p_class, info);
	    makeCritical();
	}
	public StateSynchronizationException (String p_package, String p_class,
	                               		  String info, Throwable error) {
	    super(p_package + "." + p_class, info, error);
	    makeCritical();
	}
	public StateSynchronizationException (String p_package, String p_class,
	                               String p_method, String info, Throwable error)  {
		super(p_package, p_class, p_method, info, error);
	    makeCritical();
	}
	public StateSynchronizationException (String p_package, String p_class,
	                               String p_method, String info)  {
		super(p_package, p_class, p_method, info);
	    makeCritical();
	}
}
