package app.core;

import kotlinx.serialization.KSerializer;

/** A value with the serializer that writes it. */
public final class EncodablePayload {
    public final KSerializer serializer;
    public final Object value;

    public EncodablePayload(KSerializer serializer, Object value) {
        this.serializer = serializer;
        this.value = value;
    }
}
