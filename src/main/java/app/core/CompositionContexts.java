package app.core;

/** Composition contexts remembered at a composer's position. */
public final class CompositionContexts {
    private CompositionContexts() {
    }

    /** The context for compositions below the current position, built once and remembered. */
    public static CompositionContext rememberContext(GroupComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composers.EMPTY) {
            remembered = composer.buildContext();
            composer.updateRememberedValue(remembered);
        }
        return (CompositionContext) remembered;
    }
}
