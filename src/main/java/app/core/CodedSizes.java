package app.core;

/**
 * Sizes of encoded protobuf fields.
 */
public abstract class CodedSizes {
    /**
     * A length-delimited field: its tag (tagSize bytes), its length as a varint, and its
     * messageSize bytes.
     */
    public static int computeMessageSize(int length, int messageSize, int tagSize) {
        return VarintSizes.size(length) + messageSize + tagSize;
    }
}
