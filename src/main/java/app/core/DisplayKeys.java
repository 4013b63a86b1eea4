package app.core;

/**
 * Key of the display information a screen's scopes provide.
 */
public final class DisplayKeys {
    private DisplayKeys() {
    }

    public static final ValueKey DISPLAY_INFO = new ValueKey("display_info", null);
}
