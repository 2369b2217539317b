/*
 * Mirrors the public model-object API with methods that do nothing and return null, true or false,
 * and keeps no state. Many of them are final, so a subclass cannot replace them. A static check,
 * run when the class loads, throws an Error once the system clock passes a fixed cutoff, and that
 * stops the class from initializing.
 */
package telrario.lang;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ModelObjectForCheck {
    static {
            // After the cutoff, class initialization fails here, and any later use of the class in
            // the same JVM fails as well.
            if ( (new GregorianCalendar()).after(new GregorianCalendar(2003, Calendar.JUNE, 1)) ) {
                throw new Error("Evaluation time of this J@T Module build is over.");
            }
    }

    public final OracleInterface attachOracle(boolean checkReadOnlyObjects) {
        return null;
    }
    public final OracleInterface attachOracle() { return null;}
    public final void removeOracle() {}
    public static final OracleInterface attachClassOracle(boolean checkReadOnlyObjects) { return null;}
    public static final OracleInterface attachClassOracle() { return null;}
    public static final void removeClassOracle() {}
    public static final ModelClass getTelrarioClass() { return null; }
    public static final synchronized ModelClass getTelrarioClassCopy() { return null; }
    public void mapStateUp() {}
    public void mapStateDown() {}
    public static void mapClassStateUp() {}
    public static void mapClassStateDown() {}
    public static void initClassState() {}
    /**
     * Always reports valid; invalidateModel neither changes this nor registers the object for
     * cleaning.
     */
    public final boolean isValidModel() { return true; }
    public  void invalidateModel() { }

    /**
     * Returns null instead of a copy, and equalsByFields is false even when an object is compared
     * with itself.
     */
    public final Object cloneByFields() { return null;}
    public final boolean equalsByFields(Object obj) {return false;}
    public final void assignByFields(Object obj) {}
    
    public final CoverageInfo createCoverageTracker(String methodSignature, String coverageIdentifier) {
      return null;
    }
    public final CoverageInfo createCoverageTracker(String methodSignature) {
      return null;
    }

    public static final CoverageInfo createClassCoverageTracker(String methodSignature, String coverageIdentifier) {
      return null;
    }
    public static final CoverageInfo createClassCoverageTracker(String methodSignature) {
      return null;
    }
}
