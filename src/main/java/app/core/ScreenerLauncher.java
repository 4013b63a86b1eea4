package app.core;

/** The texts of the onboarding screener (Compose's Text and text style), shown through the composer. */
public final class ScreenerLauncher {
    private ScreenerLauncher() {
    }

    /** content with descriptor as the text style of the texts in it. */
    public static void show(Descriptor descriptor, ToggleStep content, UiComposer composer, int changed) {
        content.apply(descriptor, composer, changed);
    }

    /**
     * A text in style descriptor and color (a packed colour); the other arguments are the text's
     * options the screener leaves at their defaults (mask, the Kotlin defaults mask, names them).
     */
    public static void launch(CharSequence text, UiModifier modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Spacing align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Descriptor descriptor, UiComposer composer, int changed, int mask) {
        composer.text(text, color, descriptor);
    }
}
