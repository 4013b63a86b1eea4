package app.core;

/** Android values provided to composables. */
public final class AndroidLocals {
    /** The Context of the hosting view; there is none unless provided. */
    public static final LocalKey CONTEXT = new LocalKey("LocalContext", null);

    private AndroidLocals() {
    }
}
