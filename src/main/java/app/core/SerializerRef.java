package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Creates a child serializer on first use (the initializer of a model's lazy serializer slot),
 * chosen by kind: 11 the event attributes map, 12 the global properties map of
 * SingularEventParameters, both string to string.
 */
public final class SerializerRef implements Function0<Object> {
    public final int kind;

    public SerializerRef(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
            case 12:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            default:
                throw new IllegalStateException("Unknown serializer kind " + kind);
        }
    }
}
