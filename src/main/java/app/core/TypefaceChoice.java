package app.core;

/** The typeface chosen for the launcher's UI text: {@code fontSpec}. */
public final class TypefaceChoice {
    public final FontFace fontSpec;

    public TypefaceChoice(FontFace fontSpec) {
        this.fontSpec = fontSpec;
    }
}
