package app.core;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * The serializer of a map whose keys and values the two given serializers write:
 * kotlinx.serialization's own {@link LinkedHashMapSerializer}, which it hands every call to.
 */
public final class SerializerDescriptor<K, V> implements KSerializer<Map<K, V>> {
    private final LinkedHashMapSerializer<K, V> delegate;

    public SerializerDescriptor(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        this.delegate = new LinkedHashMapSerializer<>(keySerializer, valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Encoder encoder, Map<K, V> value) {
        delegate.serialize(encoder, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<K, V> deserialize(Decoder decoder) {
        return (Map<K, V>) delegate.deserialize(decoder);
    }
}
