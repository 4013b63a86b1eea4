package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of a number that has a fixed usual value, such as a format version: a value
 * that is not set is written as {@link #value}.
 */
public final class ConstantSerializer implements KSerializer<Integer> {
    public final int value;
    private final SerialDescriptor descriptor;

    public ConstantSerializer(int value) {
        this.value = value;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("app.core.ConstantSerializer." + value, PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Integer number) {
        encoder.encodeInt(number != null ? number : value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }
}
