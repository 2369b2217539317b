package telrario.lang;

import java.util.Vector;

/** 
 *  Class implementing change management of model classes.
 */
public class ChangeManager {
 /**
  * Default change manager.
  */
	public static ChangeManager changeManager = new ChangeManager();
	/**
	 * Prime mediators are kept apart from ordinary ones and are refreshed only by updatePrimes(),
	 * never by update().
	 */
	protected Vector _primeMediators = new Vector();
	protected Vector _mediators = new Vector();
	/**
	 * Objects queued by invalidateModel(); each is cleaned at most once per pass and the list is
	 * emptied afterwards.
	 */
	protected Vector _objectsToClean = new Vector();

	/**
	 * Change manager of the current context or of the current testing model
	 * thread; the default change manager otherwise.
	 */
	private static ChangeManager getManager() 
		{
		// Lookup order: the context's manager, then the manager of the current TestingModel
		// thread, then the shared default.
		if (TestingModel.getContext() != null
				&& TestingModel.getContext().getChangeManager() != null)
			return TestingModel.getContext().getChangeManager();
		Thread thread = Thread.currentThread();
		if (thread instanceof TestingModel) 
			return ((TestingModel) thread)._ts_get_object_context()
					.getChangeManager();		
		return changeManager;
		}
	
	/**
	 * Route that registers mediator in change manager.
	 */
	public static synchronized void register(MediatorInterface med) 
	{
		ChangeManager manager = getManager();
		Vector mediators = manager._mediators;
		// Registering the same mediator twice is ignored, so each mediator is mapped once per
		// update.
		if (!mediators.contains(med)) 
			mediators.addElement(med);		
	}

	/**
	 * Adds a mediator to the prime list; duplicates are ignored.
	 */
	public static synchronized void registerAsPrime(MediatorInterface med) 
		{
		ChangeManager manager = getManager();
		Vector mediators = manager._primeMediators;
		if (!mediators.contains(med)) 
			mediators.addElement(med);		
		}
	
	/**
	 * Route that removes mediator from change manager.
	 */
	public static synchronized void unregister(MediatorInterface med) 
		{
		ChangeManager manager = getManager();
		Vector mediators = manager._mediators;
		// Only the ordinary list is searched, so a mediator registered as prime stays registered.
		if (mediators.contains(med)) 
			mediators.removeElement(med);		
		}
	
	/**
	 * Called from invalidateModel(); a duplicate request is ignored, so an object is cleaned once
	 * per pass.
	 */
	public static synchronized void registerForCleaning(Cleanable obj) 
		{
		ChangeManager manager = getManager();
		Vector objectsToClean = manager._objectsToClean;
		if (!objectsToClean.contains(obj))		
			objectsToClean.addElement(obj);
		}
	
	/**
	 * Maps up only the prime mediators, with no cleaning and no invariant check.
	 */
	public static synchronized void updatePrimes() throws StateSynchronizationException 
		{
		ChangeManager manager = getManager();
		Vector mediators = manager._primeMediators;

		for (int i = 0; i < mediators.size(); i++) 
			((MediatorInterface) mediators.elementAt(i)).mapStateUp();		
		}
	
	/**
	 * Cleans up registered objects, calls mapStateUp() of all registered
	 * mediators, cleans up again and then checks invariants of all mediators.
	 */
	public static synchronized void update() throws StateSynchronizationException 
	{
		ChangeManager manager = getManager();
		Vector mediators = manager._mediators;
		Vector objectsToClean = manager._objectsToClean;
		
		// Incremented before any step that can throw, so a failed update still counts.
		manager._updateNumber++;
		for (int i = 0; i < objectsToClean.size(); i++) 
			((Cleanable) objectsToClean.elementAt(i)).cleanUpModel();		
		// Clearing after the pass lets objects invalidated later be queued again.
		objectsToClean.clear();
		for (int i = 0; i < mediators.size(); i++) 
			((MediatorInterface) mediators.elementAt(i)).mapStateUp();
		// mapStateUp() may invalidate objects and queue them again, so a second cleaning pass runs
		// before invariants are checked.
		for (int i = 0; i < objectsToClean.size(); i++) 
			((Cleanable) objectsToClean.elementAt(i)).cleanUpModel();		
		objectsToClean.clear();
		// Invariants are checked only after both cleaning passes, so mediators see a cleaned
		// model.
		for (int i = 0; i < mediators.size(); i++) 
			((MediatorInterface) mediators.elementAt(i))._ts_checkInvariants();
	}

	/**
	 * Read from the same manager that getManager() selects for update(), so the count belongs to
	 * the current context.
	 */
	public static int getUpdateNumber() 
	{
		return getManager()._updateNumber;		
	}
	
	protected int _updateNumber = 0;	
}
