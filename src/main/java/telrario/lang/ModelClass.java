/*
 * Models the class-level state of a model class as an object holding a class name and the name of
 * the class whose update method should be used. Copying, comparing and assigning work field by
 * field over these two strings. Mapping state down is not supported and always throws.
 */
package telrario.lang;

public class ModelClass extends ModelObject {
    protected String _ts_name=null;
    public String getTelrarioName() {
        return _ts_name;
    }

    public ModelClass(String name) {
        _ts_name=name;
    }
    public ModelClass(ModelClass r) {
        _ts_name=r._ts_name;
        _ts_class_update_definer=r._ts_class_update_definer;
    }
    
    /**
     * Shared instance for the root model type; its update definer stays null unless set.
     */
    public static ModelClass _ts_object_class=
        new ModelClass("ModelObject");
    protected String _ts_class_update_definer=null;
    public void _ts_set_class_update_definer(String classUpdateDefiner) {
        _ts_class_update_definer=classUpdateDefiner;
    }
    public String _ts_get_class_update_definer() {
        return _ts_class_update_definer;
    }
    /**
     * Throws with this class name; ModelObject.mapClassStateDown reaches here when the class state
     * model is a plain ModelClass.
     */
    public void mapStateDown() {
        throw new MapStateDownNotSupportedException(_ts_name,"This class does not support mapping static state down");
    }

    public synchronized Object cloneByFields() {
        return new ModelClass(this);
    }
    
    /**
     * Both fields are compared null-safely, so two instances with null name and null definer are
     * equal; any non-ModelClass argument gives false.
     */
    public synchronized boolean equalsByFields(Object o) {
        if(o instanceof ModelClass) {
	        ModelClass r=(ModelClass)o;
            String name=r.getTelrarioName();
            String definer=r._ts_get_class_update_definer();
            return (name==null ? _ts_name==null : name.equals(_ts_name)) &&
               (definer==null ? _ts_class_update_definer==null : definer.equals(_ts_class_update_definer));
        }
        else {
            return false;
        }
    }
    
    /**
     * A non-ModelClass argument is ignored and leaves this object unchanged.
     */
    public synchronized void assignByFields(Object o) {
        if(o instanceof ModelClass) {
            ModelClass r=(ModelClass)o;
            _ts_name=r.getTelrarioName();
            _ts_class_update_definer=r._ts_get_class_update_definer();
        }
    }

}
