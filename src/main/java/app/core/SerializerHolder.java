/*
 * A shared stateless string serializer, reached only through INSTANCE, that anything needing a
 * KSerializer of String can take in place of StringSerializer.INSTANCE.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** The serializer of strings: kotlinx.serialization's own {@link StringSerializer}, which it hands every call to. */
public final class SerializerHolder implements KSerializer<String> {
    public static final SerializerHolder INSTANCE = new SerializerHolder();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private SerializerHolder() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Reusing the built-in descriptor gives this serializer the same serial name and kind as
        // String.
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }
}
