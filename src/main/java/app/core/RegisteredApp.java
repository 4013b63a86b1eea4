package app.core;

/**
 * An app the {@link AppRegistry} has loaded: its label and what identifies it.
 */
public final class RegisteredApp {
    public final CharSequence label;
    public final Info info;

    public RegisteredApp(CharSequence label, Info info) {
        this.label = label;
        this.info = info;
    }

    /** What identifies an app: its id (the package name). */
    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
