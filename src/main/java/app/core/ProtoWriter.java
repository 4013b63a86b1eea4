package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format to a stream: tags and base-128 varints. Nested messages are
 * written through the MultiTypeDispatcher kept in owner.
 */
public final class ProtoWriter {
    /** Wire type of varint fields. */
    public static final int WIRETYPE_VARINT = 0;
    /** Wire type of length-delimited fields (strings, bytes, nested messages). */
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;

    public final OutputStream out;
    /** The dispatcher that wraps this writer; set by the MultiTypeDispatcher constructor. */
    public MultiTypeDispatcher owner;

    public ProtoWriter(OutputStream out) {
        this.out = out;
    }

    /** Writes the tag of a field: (fieldNumber << 3) | wireType, as a varint. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** Writes an unsigned varint, seven bits a byte, low bits first. */
    public void writeVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
