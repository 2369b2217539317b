package telrario.lang;

/**
 * Interface which is implemented by mediator classes.
 */
public interface MediatorInterface extends ModelInterface
{
}
