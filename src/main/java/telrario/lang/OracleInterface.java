package telrario.lang;

/**
 * An oracle is itself a model and can return an inherited oracle.
 */
public interface OracleInterface extends ModelInterface
	{

	public OracleInterface _ts_getInheritedOracle();
}
