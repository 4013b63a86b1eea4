/*
 * Makes an empty EnumSet from a generic type such as EnumSet<Color>, taking its first type
 * argument as the element class.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** Builds an empty EnumSet of the element type of {@link #type} (kind 11). */
public final class TypedCreator implements ValueProvider2 {
    public final int kind;
    public final Type type;

    public TypedCreator(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object provideValue() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        // A raw type, or a first argument that is not a plain class (a wildcard or type variable),
        // ends here.
        throw new IllegalStateException("Invalid EnumSet type: " + type);
    }
}
