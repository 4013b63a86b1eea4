package app.core;

/** The text styles of a theme. */
public final class TypeScale {
    public final TextAppearance bodyStyle;

    public TypeScale(TextAppearance bodyStyle) {
        this.bodyStyle = bodyStyle;
    }
}
