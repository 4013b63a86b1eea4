package app.core;

/** The launcher's logs by topic. */
public final class Logs {
    public static final Logger main = new Logger("Launcher");
    public static final Logger SHORTCUTS = new Logger("Shortcuts");

    private Logs() {
    }
}
