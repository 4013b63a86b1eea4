package app.core;

/**
 * The launcher's config source, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class ConfigSource {
    /** Decodes a JSON text (a remote config value) with the serializer. */
    public Object decode(String json, kotlinx.serialization.KSerializer serializer) {
        return kotlinx.serialization.json.Json.Default.decodeFromString(serializer, json);
    }
}
