package app.core;

/** Android values provided to composables. */
public final class AndroidLocals {
    /** The Context of the hosting view; there is none unless provided. */
    public static final LocalKey CONTEXT = new LocalKey("LocalContext", null);
    /** The hosting View (Compose's LocalView); none unless provided. Added by ext. */
    public static final LocalKey VIEW = new LocalKey("LocalView", null);

    private AndroidLocals() {
    }
}
