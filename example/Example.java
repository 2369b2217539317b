import telrario.iterators.lang.IntegerIterator;
import telrario.tracer.TraceWriter;
import telrario.tracer.Tracer;
import telrario.tracer.TracerConfiguration;

import java.io.File;
import java.util.Properties;

/**
 * Saves a tracer configuration that names two writers, then traces a short run through the
 * static Tracer calls. Every trace line comes out once through each writer.
 */
public class Example {
    /**
     * A writer of the example's own: prints each line to standard output behind the prefix
     * given in its properties.
     */
    public static class PrefixWriter implements TraceWriter {
        private String prefix = "";
        public void configure(Properties props) { prefix = props.getProperty("prefix", ""); }
        /**
         * The clone keeps the prefix, so a copy made from the configured writer prints the same
         * way.
         */
        public Object clone() {
            PrefixWriter copy = new PrefixWriter();
            copy.prefix = prefix;
            return copy;
        }
        public void prepare() {}
        public void sendMessage(String message) {
            // Each line of the message gets the prefix; an empty line, such as one between two
            // separators in a row, prints nothing.
            String[] lines = message.split(System.lineSeparator());
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].length() > 0) System.out.println(prefix + lines[i]);
            }
        }
        /**
         * Flushing here gets the lines out before the run ends.
         */
        public void finish() { System.out.flush(); }
    }

    private static Properties writer(String prefix) {
        Properties p = new Properties();
        // The class-name property picks the class to load; the prefix key is read by configure.
        p.setProperty(TracerConfiguration.CLASS_NAME_PROPERTY, PrefixWriter.class.getName());
        p.setProperty("prefix", prefix);
        return p;
    }

    public static void main(String[] args) throws Exception {
        // Tracer loads the saved configuration once, when its class is first used.
        File file = File.createTempFile("tracer", ".cfg");
        file.deleteOnExit();
        System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
        TracerConfiguration configuration = new TracerConfiguration();
        // Two writers, so every trace line prints twice, once behind each prefix.
        configuration.setWriterProperties(new Properties[] { writer("[one] "), writer("[two] ") });
        configuration.serialize();

        Tracer.startTrace();
        // 0, 5 and 10: the ends of the segment and its middle point.
        for (IntegerIterator it = new IntegerIterator(0, 10, 0, 2); !it.stopIteration(); it.next()) {
            Tracer.trace_scenario_value("input", "int", "x", "" + it.value());
        }
        Tracer.trace_mark("all inputs tried");
        Tracer.endTrace();
    }
}
