package app.core;

import kotlin.reflect.KClass;

/**
 * The Kotlin class key of a type, as activities pass it to a Koin scope's get.
 */
public final class TypeKeys {
    private TypeKeys() {
    }

    public static <T> KClass<T> of(Class<T> type) {
        return ServiceLocator.keyOf(type);
    }
}
