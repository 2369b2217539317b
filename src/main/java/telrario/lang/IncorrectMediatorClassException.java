package telrario.lang;

/**
 * Reports a mediator that uses another class's mapClassStateUp than the class update definer
 * recorded in the given ModelClass.
 */
public class IncorrectMediatorClassException extends StateSynchronizationException {
	public IncorrectMediatorClassException(String p_package, String p_class, String new_name, ModelClass cl) {
		super(p_package, p_class, "The mediator created uses mapClassStateUp() method of "+
			 new_name+", while the one of "+cl._ts_get_class_update_definer()+" should be used");
	}
}
