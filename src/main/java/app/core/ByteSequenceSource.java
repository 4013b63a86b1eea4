package app.core;

/** Something whose filled slots can be scanned: it holds a {@link ScatterTable}. */
public class ByteSequenceSource {
    public final ScatterTable table;

    public ByteSequenceSource(ScatterTable table) {
        this.table = table;
    }
}
