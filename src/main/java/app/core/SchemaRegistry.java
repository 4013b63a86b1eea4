/*
 * Keeps one schema per message class in a concurrent map shared by every caller of INSTANCE;
 * registering a class again replaces its schema.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The schema of each protobuf-lite message class (protobuf's Protobuf registry).
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class, MessageSchemaBase> schemas = new ConcurrentHashMap<>();

    public void register(Class messageClass, MessageSchemaBase schema) {
        schemas.put(messageClass, schema);
    }

    public MessageSchemaBase getSchema(Class messageClass) {
        MessageSchemaBase schema = schemas.get(messageClass);
        // An unregistered class throws instead of yielding null, so callers of getSchema need no
        // null check.
        if (schema == null) {
            throw new IllegalStateException("No schema registered for " + messageClass.getName());
        }
        return schema;
    }
}
