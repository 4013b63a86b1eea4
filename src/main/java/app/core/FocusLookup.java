package app.core;

/**
 * Finds the focus modifier of a focus entity.
 */
public final class FocusLookup {
    private FocusLookup() {
    }

    public static FocusModifier modifierOf(FocusEntity entity) {
        return entity.modifier;
    }
}
