package app.core;

/** Modifiers made ready for the node they are set on (Compose's materializeModifier). */
public final class ScreenerOps {
    private ScreenerOps() {
    }

    /** step with the values provided around the composer's position applied. */
    public static ScreenerStep bindStep(UiComposer composer, ScreenerStep step) {
        return new ScreenerStep(step, composer.getDevice());
    }
}
