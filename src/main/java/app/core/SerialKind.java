package app.core;

/**
 * The class-reference factory the serializer lookup touches before it names the class it found no
 * serializer for (WorkDatabaseQueries 17); see {@link PlatformUtils}.
 */
public final class SerialKind {
    public static final SerialKind INSTANCE = new SerialKind();

    private SerialKind() {
    }
}
