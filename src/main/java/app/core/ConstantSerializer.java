package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of an int field that always carries one constant (e.g. a request body's format
 * version): it writes {@code value} whatever the field holds, and reads a field back as
 * {@code value}.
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
    public void serialize(Encoder encoder, Integer ignored) {
        encoder.encodeInt(value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        decoder.decodeInt();
        return value;
    }
}
