package app.core;

import com.google.protobuf.CodedOutputStream;

/**
 * Sizes of protobuf varints, through protobuf's CodedOutputStream.
 */
public abstract class VarintSizes {
    /** Bytes that value takes as an unsigned varint. */
    public static int size(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
