package app.core;

/**
 * Something that takes part in focus ordering: its focus modifier (null once detached) and
 * whether it can be focused.
 */
public final class FocusEntity {
    public final FocusModifier modifier;
    public final boolean eligible;

    public FocusEntity(FocusModifier modifier, boolean eligible) {
        this.modifier = modifier;
        this.eligible = eligible;
    }
}
