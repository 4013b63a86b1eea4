package app.core;

import kotlin.reflect.KClass;

/**
 * The Kotlin class key of a type, as the inject() lazies and module bodies pass it to Koin.
 */
public final class AppContextHolder {
    /** The one instance (Kotlin's reflection factory, which compiled code checks is there). */
    public static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }

    public static <T> KClass<T> get(Class<T> type) {
        return ServiceLocator.keyOf(type);
    }

    public static <T> KClass<T> of(Class<T> type) {
        return ServiceLocator.keyOf(type);
    }

    public static <T> KClass<T> typeKey(Class<T> type) {
        return ServiceLocator.keyOf(type);
    }
}
