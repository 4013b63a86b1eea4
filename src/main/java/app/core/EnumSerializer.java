package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes the constants of an enum by their index in values (kotlinx.serialization's
 * EnumSerializer). When {@link #descriptor} is set before first use, its element names are the
 * serial names; otherwise the constants' own names are.
 */
public final class EnumSerializer implements KSerializer<Object> {
    public final String serialName;
    private final Enum[] values;
    /** Custom serial names and annotations; null for the constants' own names. */
    public DescriptorBuilder descriptor;
    private kotlinx.serialization.internal.EnumSerializer delegate;

    public EnumSerializer(String serialName, Enum[] values) {
        this.serialName = serialName;
        this.values = values;
    }

    private kotlinx.serialization.internal.EnumSerializer delegate() {
        if (delegate == null) {
            delegate = descriptor != null
                    ? new kotlinx.serialization.internal.EnumSerializer(serialName, values, descriptor.toDescriptor())
                    : new kotlinx.serialization.internal.EnumSerializer(serialName, values);
        }
        return delegate;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate().getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate().serialize(encoder, (Enum) value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate().deserialize(decoder);
    }
}
