package app.core;

/** A launcher log under a tag; {@link #log} formats its message like String.format. */
public class Logger extends AppLogger {
    public Logger(String tag) {
        super(tag);
    }

    /** Starts a new entry; entries are written at once, so nothing is pending to drop (added by helper ana). */
    public void reset() {
    }

    /**
     * Reports that a type asked for already has an instance creator registered, so no constructor
     * is built for it (AppWrapper.constructorFor; added by helper home).
     */
    public static void report() {
        android.util.Log.w("Logger", "An instance creator is already registered for this type; no constructor built");
    }

    public void log(String format, Object... args) {
        debug(args.length == 0 ? format : String.format(format, args));
    }
}
