package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Turns a Java class into the Kotlin class key Koin's graph indexes its definitions by.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> KClass<T> keyOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    public static <T> KClass<T> locate(Class<T> type) {
        return keyOf(type);
    }

    public static <T> KClass<T> get(Class<T> type) {
        return keyOf(type);
    }
}
