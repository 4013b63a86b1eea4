package app.core;

/**
 * The launcher's icon resolver, one of the types the dependency graph hands out.
 */
public class IconResolver {
    /** The icons resolved, by key. */
    public final java.util.Map<String, Object> icons = new java.util.concurrent.ConcurrentHashMap<>();

    /** Loads {@code request}'s icon and keeps it under {@code key} (a suspend function for frames). */
    public static Object resolveAndStore(IconResolver resolver, IconRequest request, String key, kotlin.coroutines.Continuation<?> continuation) {
        return IconResolverCalls.resolveAndStore(resolver, request, key, continuation);
    }
}
