package telrario.tracer.impl;

import telrario.lang.TestingModel;
import telrario.tracer.TraceFormatter;
import telrario.tracer.TracerInternalError;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * A formatter that transforms tracing object into plain text strings.
 *
 */
public class FormatAsText implements TraceFormatter {
    /**
     * Formatter does not accept any parameters.
     */
    public void configure(Properties prop) {
        // nothing to configure, really
    }

    /**
     * Returns clone of the current object.
     */
    public Object clone() {
        try {
            // create clone for stateless parts
            FormatAsText newObj = (FormatAsText)super.clone();
            // erase non-stateless stuff
            newObj.visitedStates = new HashSet();
            // The visited-state and transition sets are replaced rather than shared, so each clone
            // reports new_state and new_arc afresh. indent is a primitive and is copied as it is.
            newObj.traversedTransitions = new HashSet();
            // forward object
            return newObj;
        }
        catch (CloneNotSupportedException e) {
            throw new TracerInternalError(FormatAsText.class.getName() + ".clone()",
                "Could not clone parent object", e);
        }
    }

    /**
     * Auxiliary method to compute prefix padding based on current indentation level.
     * @param scid scenario identifier
     * @return string prefix for current scenario lines
     */
    private String getPrefix(long scid) {
        // create string representation of indent
        StringBuffer buf = new StringBuffer(indent * INDENT_SIZE);
        // Example: indent 2, INDENT_SIZE 2 and scid 7 give "7: " followed by four spaces. indent
        // must not go negative, because a negative initial capacity above makes StringBuffer throw
        // NegativeArraySizeException.
        for (int i = 0; i < indent; i++) {
            for (int j = 0; j < INDENT_SIZE; j++) {
                buf.append(' ');
            }
        }
        return "" + scid + ": " + buf;            
    }

    /**
     * Replaces all occurrences of pre-defined substring with some
     * other predefined substring. Method does not change any previously
     * existing same substrings and does not perform any processing of
     * special patterns or characters, as it solely relies on
     * {@link java.lang.String#indexOf} method for matching.
     * @param s original source string
     * @param pattern one or more character patterns to be replaced
     * @param replace one or more characters used instead of pattern
     * @return string with some substring replaced, if substitution took place
     */
    private static String replaceAll(String s, String pattern, String replace) {
        // Null input returns null, so normalizeString passes null on and string concatenation
        // prints it as "null".
        if (s == null) {
            return null;
        }
        // allocate buffer for resulting string
        StringBuffer result = new StringBuffer(s.length());
        // copy until not found pattern, replace and continue
        for (int i = 0, k = 0; ; i = k + pattern.length()) {
            // The search resumes past the matched text in the source, so the replacement is never
            // rescanned. For example, replacing "-" with "--" in "a--b" gives "a----b" in one
            // pass.
            k = s.indexOf(pattern, i);
            if (k != -1) {
                result.append(s.substring(i, k)).append(replace);
            }
            else {
                // This appends the tail after the last match, or the whole string when nothing
                // matched.
                result.append(s.substring(i));
                break;
            }
        }
        return result.toString();
    }

    /**
     * Auxiliary method that normalizes and/or converts the input string to a standardized format.
     * @param s source sting to process
     * @return string with all line breaks replaced by the two characters "\n"
     */
    private static String normalizeString(String s) {
        // convert platform-specific breaks to an escaped "\n"
        s = replaceAll(s, "\r\n", "\\n");
        // "\r\n" is replaced first so that a CRLF break becomes one escape: "a\r\nb" gives a,
        // backslash, n, b rather than two escapes. Lone "\n" and "\r" are handled after that.
        s = replaceAll(s, "\n", "\\n");
        s = replaceAll(s, "\r", "\\n");
        return s;
    }

    /**
     * Internal helper function to return platform-specific line end character.
     * @return line end character string
     */
    private static String endl() {
        // Records end with the platform separator, while breaks inside values are escaped by
        // normalizeString, so each record stays on one output line.
        return System.getProperty("line.separator");
    }

    /**
     * Log notification about scenario start.
     * Format: "scenario_start: <SNAME> TIME HOSTNAME".
     * <br> SNAME is the unique identifier of the scenario.
     * <br> TIME is the time when the scenario has started.
     * <br> HOSTNAME is the name of the scenario host.
     * @param scid scenario identifier
     * @param scenario scenario object, standardized as a TestingModel object.
     */
    public String formatScenarioStart(long scid, TestingModel scenario) {

        // get host name
        InetAddress host = null;
        try {
            // Any failure leaves host null, and the line then shows "[unknown host]" instead of
            // the trace stopping.
            host = InetAddress.getLocalHost();
        }
        catch (Throwable e) {
            // just ignore any errors
        }

        // get OS name, platform, and version
        String os = System.getProperty("os.name") + " " +
            System.getProperty("os.arch") + " " +
            System.getProperty("os.version");

        // get Java VM vendor and version
        String jvm = System.getProperty("java.vm.vendor") + " " +
            System.getProperty("java.vm.name") + " " +
            System.getProperty("java.vm.version");

        // TIME is milliseconds since the epoch, from Date.getTime. The result holds three lines,
        // each with its own prefix.
        return getPrefix(scid) + "scenario_start: " +
            (scenario == null ? "<empty>" : scenario.getScenarioName()) + " " +
            (new Date().getTime()) + " " +
            (host == null ? "[unknown host]" : host.toString()) + endl() +

            // provide scenario details
            getPrefix(scid) + "info: " + os + endl() +
            getPrefix(scid) + "info: " + jvm + endl();
    }

    /**
     * Log notification about scenario end.
     * Format:  "scenario_end: TIME".
     * <br> TIME is the time when the scenario has ended.
     * @param scid scenario identifier
     */
    public String formatScenarioEnd(long scid) {
        return getPrefix(scid) + "scenario_end: " + (new Date()).getTime() + endl();
    }

    /**
     * Log generic, user-initiated, exception with some details.
     * Format: "exception: <where> <info>".
     * <br> WHERE is the location of exception.
     * <br> INFO is a human-readable description of exception.
     * @param scid scenario identifier
     * @param where location of exception
     * @param info human-readable exception details
     */
    public String formatException(long scid, String where, String info) {
        return getPrefix(scid) + "exception: " + where + " " + normalizeString(info) + endl();
    }

    /**
     * Log generic, user-initiated, exception with some details and root cause.
     * Format: "exception: <where> <info> <stack-trace>".
     * <br> WHERE is the location of exception.
     * <br> INFO is a human-readable description of exception.
     * @param scid scenario identifier
     * @param where location of exception
     * @param rootCause root cause of the problem
     * @param info human-readable exception details
     */
    public String formatException(long scid, String where, Throwable rootCause, String info) {
        // convert stacktrace to string
        CharArrayWriter buf = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(buf);
        // rootCause must be non-null. A PrintWriter over a Writer passes writes straight through,
        // so buf holds the whole trace without a flush. normalizeString then folds its lines into
        // one record.
        rootCause.printStackTrace(pw);
        return getPrefix(scid) + "exception: " + where + " "
            + normalizeString(info) + " " + normalizeString(buf.toString()) + endl();
    }

    /**
     * Log internal exceptional event (such as out of bounds) in a human-readable form.
     * Format:  "BUG: <where> <info>".
     * <br> WHERE is the location of the error.
     * <br> INFO is a human-readable description of the error.
     * @param scid scenario identifier
     * @param where location of exception
     * @param info human-readable exception details
     */
    public String formatInternalError(long scid, String where, String info) {
        return getPrefix(scid) + "BUG: " + where + " " + normalizeString(info) + endl();
    }

    /**
     * Log internal error exception, something that is neither expected nor handled.
     * Format:  "BUG: <where> <info> <stack-trace>".
     * <br> WHERE is the location of the error.
     * <br> INFO is a human-readable description of the error.
     * @param scid scenario identifier
     * @param where location of exception
     * @param rootCause root cause of the problem
     * @param info human-readable exception details
     */
    public String formatInternalError(long scid, String where, Throwable rootCause, String info) {
        // convert stacktrace to string
        CharArrayWriter buf = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(buf);
        rootCause.printStackTrace(pw);
        return getPrefix(scid) + "BUG: " + where + " "
            + normalizeString(info) + " " + normalizeString(buf.toString()) + endl();
    }

    /**
     * Log generic state identifier.
     * Format:  "new_state: STATEID" or, for an already visited state, "old_state: STATEID".
     * <br> STATEID is the current state id.
     * @param scid scenario identifier
     * @param stateId state id
     */
    public String formatStateIdentifier(long scid, int stateId) {
        // The sets belong to this formatter instance, so "old" means seen earlier by this
        // formatter, across scenarios, until it is cloned.
        if (visitedStates.contains(new Integer(stateId))) {
            // state was already visited
            return getPrefix(scid) + "old_state: " + stateId + endl();
        }
        else {
            visitedStates.add(new Integer(stateId));
            return getPrefix(scid) + "new_state: " + stateId + endl();
        }
    }

    /**
     * Log transition start checkpoint.
     * Format:  "new_arc: ID" or, for an already traversed transition, "old_arc: ID".
     * @param scid scenario identifier
     * @param transitionId transition identifier
     */
    public String formatTransitionStart(long scid, int transitionId) {
        if (traversedTransitions.contains(new Integer(transitionId))) {
            return getPrefix(scid) + "old_arc: " + transitionId + endl();
        }
        else {
            traversedTransitions.add(new Integer(transitionId));
            return getPrefix(scid) + "new_arc: " + transitionId + endl();
        }
    }

    /**
     * Log transition end checkpoint. Formatter ignores this event.
     * @param scid scenario identifier
     */
    public String formatTransitionEnd(long scid) {
        // TracerImpl still passes this empty string to the writer.
        return "";
    }

    /**
     * Log scenario data value. Format:
     * "scenario: KIND TYPE NAME = VALUE"
     * @param scid scenario identifier
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public String formatScenarioValue(long scid, String kind, String type, String name, String value) {
        // Only an exact empty string drops type or name, and null prints as "null". Example: kind
        // "precondition", type "", name "x" and value "1" give "scenario: precondition x = 1".
        return getPrefix(scid) + "scenario: " + kind + ("".equals(type) ? "" : (" " + type)) +
            ("".equals(name) ? "" : (" " + name)) + " = " + normalizeString(value) + endl();
    }

    /**
     * Log scenario details in a human-readable form. Format:
     * "info: scenario: INFO".
     * @param scid scenario identifier
     * @param what generic human-readable information about Scenario origin
     */
    public String formatScenarioInfo(long scid, String what) {
        return getPrefix(scid) + "info: scenario: " + normalizeString(what) + endl();
    }

    /**
     * Log oracle start checkpoint and increase indentation. Format:
     * "oracle: SIGNATURE" followed by a "{" line.
     * @param scid scenario identifier
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form
     */
    public String formatOracleStart(long scid, String signature) {
        // The prefix is built before indent++, so "oracle:" and "{" share the outer level and the
        // lines that follow sit one level deeper.
        String ret = getPrefix(scid) + "oracle: " + signature + endl()
            + getPrefix(scid) + "{" + endl();
        indent++;
        return ret;
    }

    /**
     * Log oracle end checkpoint and decrease indentation. Format:
     * "}".
     * @param scid scenario identifier
     */
    public String formatOracleEnd(long scid) {
        // Decrementing before building the prefix puts "}" back at the level of its "{". Oracle
        // starts and ends must pair so that indent stays at zero or above.
        indent--;
        return getPrefix(scid) + "}" + endl();
    }

    /**
     * Log condition-related information. Format:
     * "branch: BRANCH".
     * @param scid scenario identifier
     * @param branch human-readable definition of a code branch
     */
    public String formatBranch(long scid, String branch) {
        // branch does not go through normalizeString, so a line break in it splits the record.
        // Marks and signatures are handled the same way.
        return getPrefix(scid) + "branch: " + branch + endl();
    }

    /**
     * Log generic (other) code-related information. Format:
     * "mark: MARK".
     * @param scid scenario identifier
     * @param mark mark id
     */
    public String formatMark(long scid, String mark) {
        return getPrefix(scid) + "mark: " + mark + endl();
    }

    /**
     * Log prime formula evaluation. Format:
     * "formula: N is VALUE".
     * @param scid scenario identifier
     * @param formulaId prime formula code
     * @param value evaluation result of formula
     */
    public String formatPrimeFormula(long scid, int formulaId, boolean value) {
        // Example: formula 3 evaluated true gives "formula: 3 is true".
        return getPrefix(scid) + "formula: " + formulaId + " is " + value + endl();
    }

    /**
     * Log invariant start checkpoint. Format:
     * "model: invariant NAME".
     * @param scid scenario identifier
     * @param signature signature of the invariant
     */
    public String formatInvariantStart(long scid, String signature) {
        return getPrefix(scid) + "model: invariant " + signature + endl();
    }

    /**
     * Log invariant end checkpoint. Formatter ignores this event.
     * @param scid scenario identifier
     */
    public String formatInvariantEnd(long scid) {
        return "";
    }

    /**
     * Log model operation details. Format:
     * "model: operation NAME".
     * @param scid scenario identifier
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form
     */
    public String formatModelOperation(long scid, String signature) {
        return getPrefix(scid) + "model: operation " + signature + endl();
    }

    /**
     * Log Model data value. Format:
     * "model: KIND TYPE NAME = VALUE".
     * @param scid scenario identifier
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public String formatModelValue(long scid, String kind, String type, String name, String value) {
        return getPrefix(scid) + "model: " + kind + ("".equals(type) ? "" : (" " + type)) +
            ("".equals(name) ? "" : (" " + name)) + " = " + normalizeString(value) + endl();
    }

    /**
     * Log other details in a human-readable form. Format:
     * "info: model: WHAT".
     * @param scid scenario identifier
     * @param what additional information related to model information
     */
    public String formatModelInfo(long scid, String what) {
        return getPrefix(scid) + "info: model: " + normalizeString(what) + endl();
    }

    /**
     * Log Implementation operation details. Format:
     * "implementation: operation NAME".
     * @param scid scenario identifier
     * @param signature signature of the operation in a "simpleOperationName(type1,type2,type3,type4,...)" form
     */
    public String formatImplementationOperation(long scid, String signature) {
        return getPrefix(scid) + "implementation: operation " + signature + endl();
    }

    /**
     * Log Implementation data value. Format:
     * "implementation: KIND TYPE NAME = VALUE".
     * @param scid scenario identifier
     * @param kind kind of value (ex. precondition)
     * @param type type of value (ex. first, second, output), optional
     * @param name name of value (ex. orderAmount)
     * @param value string representation of a generic value node
     */
    public String formatImplementationValue(long scid, String kind, String type, String name, String value) {
        return getPrefix(scid) + "implementation: " + kind + ("".equals(type) ? "" : (" " + type)) +
            ("".equals(name) ? "" : (" " + name)) + " = " + normalizeString(value) + endl();
    }

    /**
     * Log other details in a human-readable form. Format:
     * "info: implementation: WHAT".
     * @param scid scenario identifier
     * @param what additional information related to implementation information
     */
    public String formatImplementationInfo(long scid, String what) {
        return getPrefix(scid) + "info: implementation: " + normalizeString(what) + endl();
    }

    /**
     * Log user information in a human-readable form. Format:
     * "user_info: MESSAGE".
     * @param scid scenario identifier
     * @param what generic human-readable user information message
     */
    public String formatUserInfo(long scid, String what) {
        return getPrefix(scid) + "user_info: " + normalizeString(what) + endl();
    }

    //
    // private members
    //

    /**
     * Number of spaces per indentation level
     */
    public static int INDENT_SIZE = 2;

    /**
     * Current indentation level, in units of {@link #INDENT_SIZE} spaces.
     * This value increases after printing oracle start checkpoint and
     * decreases after the end of oracle.
     */
    private int indent = 0;

    /**
     * Collection of visited states
     */
    private Set visitedStates = new HashSet();

    /**
     * Collection of visited transitions
     */
    private Set traversedTransitions = new HashSet();
}
