/*
 * Reads and writes tagged fields in a Parcel, each laid out as a length int, a tag int and then
 * its payload, where the length runs from that header's start to the start of the next header.
 * writeHeader opens fields while writing, seekField scans forward to a tag while reading, and
 * openNested hands out a child reader over a sub-range that shares the three ReaderStack caches.
 */
package app.core;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStructReader extends TagReaderBase {
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    public int position;
    public final int startPosition;
    /**
     * Header start offset of each tag written so far, used to patch that field's length later.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentTag = -1;
    public int lastTag = -1;

    public ParcelStructReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ReaderStack(0), new ReaderStack(0), new ReaderStack(0));
    }

    public ParcelStructReader(Parcel parcel, int i, int i2, String str, ReaderStack readerStack, ReaderStack readerStack2, ReaderStack readerStack3) {
        super(readerStack, readerStack2, readerStack3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.indent = str;
    }

    /**
     * Tags must appear in ascending order: the scan stops once it passes the wanted tag without
     * consuming more, so with tags 1, 3, 5, seekField(2) returns false and a later seekField(3)
     * returns true at once.
     */
    @Override
    public final boolean seekField(int i) {
        while (this.position < this.endPosition) {
            ParcelStructReader parcelStructReaderVar = this;
            if (parcelStructReaderVar.lastTag == i) {
                return true;
            }
            if (parcelStructReaderVar.lastTag > i) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            ParcelStructReader parcelStructReaderVar2 = this;
            parcelStructReaderVar2.position += this.parcel.readInt();
            ParcelStructReader parcelStructReaderVar3 = this;
            parcelStructReaderVar3.lastTag = this.parcel.readInt();
        }
        return this.lastTag == i;
    }

    /**
     * Before opening tag i, patches the open field's length: a header at 100 with data ending at
     * 140 gets 40 written at 100. The zero written next is a placeholder until that patch.
     */
    @Override
    public final void writeHeader(int i) {
        if (this.currentTag >= 0) {
            int i2 = this.offsets.get(this.currentTag);
            int iDataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i2);
            this.parcel.writeInt(iDataPosition - i2);
            this.parcel.setDataPosition(iDataPosition);
        }
        this.currentTag = i;
        this.offsets.put(i, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override
    public final ParcelStructReader openNested() {
        ParcelStructReader parcelStructReaderVar = this;
        Parcel parcel = parcelStructReaderVar.parcel;
        int iDataPosition = parcelStructReaderVar.parcel.dataPosition();
        int iDataSize = this.position;
        ParcelStructReader parcelStructReaderVar2 = this;
        // If no field has been scanned yet, the child runs to this reader's end; otherwise it
        // stops at position, the start of the next field.
        if (iDataSize == parcelStructReaderVar2.startPosition) {
            iDataSize = parcelStructReaderVar2.endPosition;
        }
        ParcelStructReader parcelStructReaderVar3 = this;
        return new ParcelStructReader(parcel, iDataPosition, iDataSize, StringHelper.concat(new StringBuilder(), parcelStructReaderVar3.indent, "  "), parcelStructReaderVar3.readCache, parcelStructReaderVar3.writeCache, parcelStructReaderVar3.classCache);
    }
}
