package app.core;

/** The system's default font family. */
public final class DefaultFamily extends FamilySpec {
    public static final DefaultFamily INSTANCE = new DefaultFamily();

    private DefaultFamily() {
    }
}
