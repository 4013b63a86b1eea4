package app.core;

/** Modifiers that size an element to a part of its parent (Compose's fillMaxWidth). */
public final class AlphaTools {
    private AlphaTools() {
    }

    /** Fills fraction (0 to 1) of the parent, as spec says. */
    public static ScreenerStep of(AlphaSpec spec, float fraction) {
        return new ScreenerStep(DefaultModifier.INSTANCE, new Fill(spec, fraction));
    }

    /** The fill element: which part of the parent and how much of it. */
    public static final class Fill {
        public final AlphaSpec spec;
        public final float fraction;

        Fill(AlphaSpec spec, float fraction) {
            this.spec = spec;
            this.fraction = fraction;
        }
    }
}
