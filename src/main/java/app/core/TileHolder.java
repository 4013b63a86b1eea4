package app.core;

/** A home tile of a pinned shortcut, with the disk cache its image is kept in. */
public final class TileHolder {
    public final DiskCache host;

    public TileHolder(DiskCache host) {
        this.host = host;
    }
}
