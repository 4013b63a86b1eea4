package app.core;

/** The modifier element padding content by window insets (Compose's InsetsPaddingModifierElement). */
public final class InsetsElement {
    public final InsetsValue insets;

    public InsetsElement(InsetsValue insets) {
        this.insets = insets;
    }
}
