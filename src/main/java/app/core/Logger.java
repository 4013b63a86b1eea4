package app.core;

/** A launcher log under a tag; {@link #log} formats its message like String.format. */
public class Logger extends AppLogger {
    public Logger(String tag) {
        super(tag);
    }

    public void log(String format, Object... args) {
        debug(args.length == 0 ? format : String.format(format, args));
    }
}
