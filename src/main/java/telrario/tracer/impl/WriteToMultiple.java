package telrario.tracer.impl;

import telrario.tracer.TraceWriter;

import java.util.Properties;
import java.util.Vector;

/**
 * A writer that passes every call on to each of its writers, in the order they were added.
 *
 */
public class WriteToMultiple implements TraceWriter {
    /**
     * Writer does not accept any parameters.
     */
    public void configure(Properties prop) {
        // nothing to configure, really
    }

    /**
     * Returns a new object holding a clone of each writer, so the clone shares no writer with
     * this object.
     */
    public Object clone() {
        WriteToMultiple newObj = new WriteToMultiple();
        // The cast is needed because the Vector is raw and clone returns Object.
        for (int i = 0; i < writers.size(); i++) {
            newObj.addTraceWriter((TraceWriter)((TraceWriter)writers.elementAt(i)).clone());
        }
        return newObj;
    }

    /**
     * Adds a writer after the ones already added.
     * @param writer writer to pass calls on to
     */
    public void addTraceWriter(TraceWriter writer) {
        writers.addElement(writer);
    }

    /**
     * Writers are called in the order they were added; a writer that throws stops the call for the
     * writers after it.
     */
    public void prepare() {
        for (int i = 0; i < writers.size(); i++) {
            ((TraceWriter)writers.elementAt(i)).prepare();
        }
    }

    /**
     * With no writers added, this and the other calls do nothing.
     */
    public void sendMessage(String message) {
        for (int i = 0; i < writers.size(); i++) {
            ((TraceWriter)writers.elementAt(i)).sendMessage(message);
        }
    }

    public void finish() {
        for (int i = 0; i < writers.size(); i++) {
            ((TraceWriter)writers.elementAt(i)).finish();
        }
    }

    //
    // private members
    //

    /**
     * Writers the calls are passed on to, in order
     */
    private Vector writers = new Vector();
}
