package app.core;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A protobuf output stream as message schemas write to it: {@link #owner} is the writer that
 * hands it to nested message schemas.
 */
public final class ProtoOutput {
    public final CodedOutputStream output;
    public TaggedDelegate owner;

    public ProtoOutput(CodedOutputStream output) {
        this.output = output;
    }

    /** Writes a field's tag: its number and wire type. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        output.writeTag(fieldNumber, wireType);
    }
}
