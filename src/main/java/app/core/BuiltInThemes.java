package app.core;

/** The launcher's predefined themes; {@link BuiltInThemesCompanion#listFor} lists them. */
public final class BuiltInThemes {
    public static final BuiltInThemesCompanion Companion = new BuiltInThemesCompanion();

    private BuiltInThemes() {
    }
}
