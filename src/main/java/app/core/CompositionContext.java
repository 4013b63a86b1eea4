package app.core;

/** The parent of a composition (Compose's CompositionContext): its locals and recomposer. */
public final class CompositionContext {
    public final LocalMap locals;

    public CompositionContext(LocalMap locals) {
        this.locals = locals;
    }
}
