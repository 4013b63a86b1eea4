package app.core;

/**
 * Checks byte arrays for well-formed UTF-8 (protobuf's Utf8.Processor). Mode 1 is the variant that
 * may read through Unsafe, mode 0 the plain one; both give the same answers.
 *
 * <p>{@link #partialIsValidUtf8} returns {@link #COMPLETE} when the bytes end on a character
 * boundary, {@link #MALFORMED} when they are not UTF-8, and otherwise the state of the unfinished
 * last character, as {@link Utf8Validation#incompleteSequence} packs it.
 */
public final class Utf8Processor {
    public static final int COMPLETE = 0;
    public static final int MALFORMED = -1;

    public final int mode;

    public Utf8Processor(int mode) {
        this.mode = mode;
    }

    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return partialIsValidUtf8(bytes, index, limit) == COMPLETE;
    }

    public int partialIsValidUtf8(byte[] bytes, int index, int limit) {
        if ((index | limit | (bytes.length - limit)) < 0 || index > limit) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("Array length=%d, index=%d, limit=%d", bytes.length, index, limit));
        }
        while (index < limit) {
            int byte1 = bytes[index++];
            if (byte1 >= 0) {
                continue;
            }
            if (byte1 < (byte) 0xE0) {
                // Two bytes: a lead of C2..DF and one continuation byte.
                if (index >= limit) {
                    return Utf8Validation.incompleteSequence(bytes, index, limit);
                }
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Three bytes: no overlong forms (E0 80..9F) and no surrogates (ED A0..BF).
                if (index >= limit - 1) {
                    return Utf8Validation.incompleteSequence(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                // Four bytes: F0 90..BF up to F4 80..8F, so code points stop at U+10FFFF.
                if (index >= limit - 2) {
                    return Utf8Validation.incompleteSequence(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
        return COMPLETE;
    }
}
