package app.core;

/**
 * A reader and writer of tagged fields in a Parcel (androidx VersionedParcel): it looks fields up
 * by tag, opens fields for writing, and opens nested regions that share its three caches.
 */
public abstract class TagReaderBase {
    /** Read methods found by reflection, by class name. */
    public final ReaderStack readCache;
    /** Write methods found by reflection, by class name. */
    public final ReaderStack writeCache;
    /** Parcelizer classes, by class name. */
    public final ReaderStack classCache;

    public TagReaderBase(ReaderStack readCache, ReaderStack writeCache, ReaderStack classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** Moves to field tag; false when the region has no such field. */
    public abstract boolean seekField(int tag);

    /** Starts writing field tag. */
    public abstract void writeHeader(int tag);

    /** A reader of the region nested at the current position. */
    public abstract TagReaderBase openNested();
}
