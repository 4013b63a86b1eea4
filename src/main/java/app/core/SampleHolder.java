package app.core;

/**
 * Read state of the variable-length integers of an {@link EbmlReader} (Media3's VarintReader,
 * whose class is not public).
 */
public final class SampleHolder {
    /** State of the varint being read; 0 before its first byte. */
    public int state;

    public SampleHolder(int state) {
        this.state = state;
    }
}
