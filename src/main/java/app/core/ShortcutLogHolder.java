package app.core;

/** The log ConsentSyncManager and the shortcut/package callbacks write to. */
public final class ShortcutLogHolder {
    public static final Logger logger = Logs.main;
    /** The same log (as {@link #logger}). */
    public static final Logger scope = logger;

    private ShortcutLogHolder() {
    }
}
