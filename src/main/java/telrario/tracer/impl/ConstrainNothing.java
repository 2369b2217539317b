package telrario.tracer.impl;

import telrario.tracer.TraceConstrainer;
import telrario.tracer.TracerInternalError;

/**
 * The simplest constrainer implementation that does not constrain trace anyhow.
 *
 */
public class ConstrainNothing implements TraceConstrainer {
    /**
     * Returns clone of the current object.
     */
    public Object clone() {
        try {
            // The class has no fields, so the copy made by Object.clone is complete.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // The failure is wrapped in the unchecked TracerInternalError, so clone needs no
            // throws clause.
            throw new TracerInternalError(ConstrainNothing.class.getName() + ".clone()",
                "Could not clone parent object", e);
        }
    }

    /**
     * Does not constrain scenario start checkpoint.
     */
    public boolean isAllowedScenarioStart(Object scenarioDriver) {
        // Every check in this class returns true and ignores its arguments, null included. With
        // this constrainer, only a missing writer in TracerImpl stops output.
        return true;
    }

    /**
     * Does not constrain scenario end checkpoint.
     */
    public boolean isAllowedScenarioEnd() {
        return true;
    }

    /**
     * Does not constrain generic, user-initiated, exceptional event with string info only.
     */
    public boolean isAllowedException(String where, String what) {
        return true;
    }

    /**
     * Does not constrain generic, user-initiated, exceptional event with some root cause.
     */
    public boolean isAllowedException(String where, Throwable rootCause, String what) {
        return true;
    }

    /**
     * Does not constrain internal exceptional event (such as out of bounds error) in a human-readable form.
     */
    public boolean isAllowedInternalError(String where, String what) {
        return true;
    }

    /**
     * Does not constrain internal error exception, something that is neither
     * expected nor handled.
     */
    public boolean isAllowedInternalError(String where, Throwable rootCause, String what) {
        return true;
    }

    /**
     * Does not constrain generic state identification.
     */
    public boolean isAllowedStateIdentifier(int stateId) {
        return true;
    }

    /**
     * Does not constrain transition start checkpoint.
     */
    public boolean isAllowedTransitionStart(int transitionId) {
        return true;
    }

    /**
     * Does not constrain transition end checkpoint.
     */
    public boolean isAllowedTransitionEnd() {
        return true;
    }

    /**
     * Does not constrain Scenario data values.
     */
    public boolean isAllowedScenarioValue(String kind, String type, String name, String value) {
        return true;
    }

    /**
     * Does not constrain Scenario details.
     */
    public boolean isAllowedScenarioInfo(String what) {
        return true;
    }

    /**
     * Does not constrain model operation details.
     */
    public boolean isAllowedModelOperation(String signature) {
        return true;
    }

    /**
     * Does not constrain Model data values.
     */
    public boolean isAllowedModelValue(String kind, String type, String name, String value) {
        return true;
    }

    /**
     * Does not constrain oracle start checkpoint.
     */
    public boolean isAllowedOracleStart(String signature) {
        return true;
    }

    /**
     * Does not constrain oracle end checkpoint.
     */
    public boolean isAllowedOracleEnd() {
        return true;
    }

    /**
     * Does not constrain branch related information.
     */
    public boolean isAllowedBranch(String branch) {
        return true;
    }

    /**
     * Does not constrain other marks and user-initiated checkpoints.
     */
    public boolean isAllowedMark(String mark) {
        return true;
    }

    /**
     * Does not constrain prime formulas.
     */
    public boolean isAllowedPrimeFormula(int formulaId, boolean value) {
        // Allowing every prime formula does not change the evaluated value, which TracerImpl
        // returns whether or not it is traced.
        return true;
    }

    /**
     * Does not constrain invariant start checkpoint.
     */
    public boolean isAllowedInvariantStart(String signature) {
        return true;
    }

    /**
     * Does not constrain invariant end checkpoint.
     */
    public boolean isAllowedInvariantEnd() {
        return true;
    }

    /**
     * Does not constrain other Model details.
     */
    public boolean isAllowedModelInfo(String what) {
        return true;
    }

    /**
     * Does not constrain Implementation operation details.
     */
    public boolean isAllowedImplementationOperation(String signature) {
        return true;
    }

    /**
     * Does not constrain Implementation data values.
     */
    public boolean isAllowedImplementationValue(String kind, String type, String name, String value) {
        return true;
    }

    /**
     * Does not constrain other Implementation details.
     */
    public boolean isAllowedImplementationInfo(String what) {
        return true;
    }

    /**
     * Does not constrain user-provided information.
     */
    public boolean isAllowedUserInfo(String what) {
        return true;
    }
}
