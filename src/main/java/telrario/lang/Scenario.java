package telrario.lang;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Base class for a set of classes used in a test generation process.
 */

public abstract class Scenario extends Thread
	{
	/**
	 * Class initialization throws Error after a fixed cutoff, so no Scenario subclass can load
	 * then.
	 */
	static
		{
		if ( (new GregorianCalendar()).after(new GregorianCalendar(2003, Calendar.JUNE, 1)) ) 
			{
			throw new Error("Evaluation time of this J@T Module build is over.");			
			}
		}
	
	/**
	 * Returns the TestEngine object, attached to the scenario; always null here.
	 */

	public final TestEngine testEngine() {return null;}


	/**
	 * Sets the TestEngine object, attached to the scenario; does nothing here.
	 *
	 * @param p_testEngine TestEngine object, attached to the scenario.
	 */
	public final void setTestEngine(TestEngine p_testEngine) {}


	/**
	 * Returns the Scenario State object, that represents the current state of the Scenario;
	 * always null here.
	 */
	public AbstractGenState getGenState() { return null; }

	/**
	 * Converts name of the coverage to the associated predicate identifier;
	 * always null here.
	 */
	protected String translateCoverageName(String str) { return null; }

    /**
     * Name of the Scenario; always null here.
     */
    public String getScenarioName() { return null; }

}
