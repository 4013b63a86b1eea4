package app.core;

/** A colour packed as Compose packs it (see {@link ColorUtil}); {@link LongCompare} is one. */
public class PackedColor {
    public final long packed;

    public PackedColor(long packed) {
        this.packed = packed;
    }
}
