package app.core;

/**
 * A value saved as its kind alone.
 */
public final class TypeRef {
    /** The normal font weight (400), read where Kotlin reads the companion. */
    public static final TypeRef DEFAULT = new TypeRef(400);

    public final Object kind;

    public TypeRef(Object kind) {
        this.kind = kind;
    }
}
