package app.core;

/**
 * Names of trace sections.
 */
public final class TraceNames {
    private TraceNames() {
    }

    /** The name cut to the 127 characters a trace section name may have. */
    public static String toTraceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
