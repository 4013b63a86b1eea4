package app.core;

/**
 * The encoded bytes of one unknown message field.
 */
public final class FieldInfo {
    public final byte[] bytes;

    public FieldInfo(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Size of the encoded field, in bytes. */
    public int computeSize() {
        return bytes.length;
    }
}
