/*
 * Holds a reflected field with its name, its value adapter and two flags in public final fields,
 * each set once by the constructor and read directly by other code.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;

public final class BoundField {
    public final Field field;
    public final ValueAdapter typeAdapter;
    public final boolean deserialized;
    public final String name;
    public final boolean serialized;

    /**
     * No argument is checked, so a null name, field or adapter is stored as given.
     */
    public BoundField(String name, boolean explicitName, boolean serialized, Field field,
            boolean primitive, ValueAdapter typeAdapter, FieldExcluder excluder,
            TypeToken<?> fieldType, boolean deserialized) {
        this.field = field;
        this.typeAdapter = typeAdapter;
        this.deserialized = deserialized;
        this.name = name;
        this.serialized = serialized;
    }
}
