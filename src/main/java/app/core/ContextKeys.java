package app.core;

/**
 * Keys of the values a screen's scopes provide: the Android context.
 */
public final class ContextKeys {
    private ContextKeys() {
    }

    public static final ValueKey CONTEXT = new ValueKey("context", null);
}
