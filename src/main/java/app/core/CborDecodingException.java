package app.core;

import kotlinx.serialization.SerializationException;

/** CBOR input that does not fit what the decoder expected (kotlinx-serialization-cbor's). */
public final class CborDecodingException extends SerializationException {
    public CborDecodingException(String message) {
        super(message);
    }
}
