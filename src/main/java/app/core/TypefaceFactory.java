package app.core;

/**
 * The shared {@link TypefaceFactoryImpl}.
 */
public final class TypefaceFactory {
    private TypefaceFactory() {
    }

    public static final TypefaceFactoryImpl instance = new TypefaceFactoryImpl();
}
