package app.core;

import java.util.Collections;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of a model class written in Java, as the serialization plugin makes them for
 * Kotlin classes: the model's properties are its elements, in order, each with its serializer;
 * a null property is left out when encoding and comes back as null.
 */
public abstract class ModelSerializer<T> implements KSerializer<T> {
    private final String serialName;
    private final String[] names;
    private SerialDescriptor descriptor;

    protected ModelSerializer(String serialName, String... names) {
        this.serialName = serialName;
        this.names = names;
    }

    /** The serializers of the elements, in order. */
    protected abstract KSerializer[] children();

    /** The model made of the element values (null for elements that were not there). */
    protected abstract T create(Object[] values);

    /** The element values of the model, in order. */
    protected abstract Object[] values(T value);

    @Override
    public synchronized SerialDescriptor getDescriptor() {
        if (descriptor == null) {
            KSerializer[] children = children();
            descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(serialName, new SerialDescriptor[0], builder -> {
                for (int i = 0; i < names.length; i++) {
                    builder.element(names[i], children[i].getDescriptor(), Collections.emptyList(), true);
                }
                return Unit.INSTANCE;
            });
        }
        return descriptor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        KSerializer[] children = children();
        Object[] values = new Object[names.length];
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            if (index < 0 || index >= names.length) {
                throw new kotlinx.serialization.SerializationException("Unexpected index " + index);
            }
            values[index] = composite.decodeNullableSerializableElement(descriptor, index,
                BuiltinSerializersKt.getNullable(children[index]), values[index]);
        }
        composite.endStructure(descriptor);
        return create(values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Encoder encoder, T value) {
        SerialDescriptor descriptor = getDescriptor();
        KSerializer[] children = children();
        Object[] values = values(value);
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                composite.encodeSerializableElement(descriptor, i, children[i], values[i]);
            }
        }
        composite.endStructure(descriptor);
    }
}
