package app.core;

/** The empty modifier (Compose's Modifier companion): lays out and draws as the content wants. */
public final class DefaultModifier extends UiModifier {
    public static final DefaultModifier INSTANCE = new DefaultModifier();

    private DefaultModifier() {
    }
}
