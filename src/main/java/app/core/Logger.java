package app.core;

/** A launcher log under a tag; {@link #log} formats its message like String.format. */
public class Logger extends AppLogger {
    public Logger(String tag) {
        super(tag);
    }

    /** Starts a new entry; entries are written at once, so nothing is pending to drop. */
    public void reset() {
    }

    /**
     * Reports that a type asked for already has an instance creator registered, so no constructor
     * is built for it (AppWrapper.constructorFor).
     */
    public static void report() {
        android.util.Log.w("Logger", "An instance creator is already registered for this type; no constructor built");
    }

    /** Writes at verbose level under the tag (the measurement service's client code). */
    public final LevelLog verboseLog = new LevelLog(android.util.Log.VERBOSE);

    /** Writes at warning level under the tag. */
    public final LevelLog warningLog = new LevelLog(android.util.Log.WARN);

    /** One log level of this logger. */
    public final class LevelLog {
        public final int priority;

        public LevelLog(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, tag, message);
        }
    }

    /** Logs {@code error} with {@code message} as an error. */
    public void logError(Throwable error, String message) {
        android.util.Log.e(tag, message, error);
    }

    public void log(String format, Object... args) {
        debug(args.length == 0 ? format : String.format(format, args));
    }

    /** Logs an error that the caller recovers from. */
    public static void reportError(String message) {
        android.util.Log.e("Logger", message);
    }
}
