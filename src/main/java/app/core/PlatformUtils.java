package app.core;

import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, as the wallpaper module body and the serializer lookup read it
 * (see {@link ServiceLocator#keyOf}).
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static <T> KClass<T> get(Class<T> type) {
        return ServiceLocator.keyOf(type);
    }
}
