package app.core;

/** Text styles provided to composables. */
public final class TypeLocals {
    public static final LocalKey TYPE_SCALE = new LocalKey("LocalTypography", new TypeScale(new TextAppearance(16f, 400)));

    private TypeLocals() {
    }
}
