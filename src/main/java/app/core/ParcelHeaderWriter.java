package app.core;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the headers of the SafeParcel layout: an object header around the fields, and before each
 * field an int holding its tag in the low 16 bits and its size in the high 16 bits.
 */
public final class ParcelHeaderWriter {
    private ParcelHeaderWriter() {
    }

    /**
     * Starts the object header and returns the position its fields start at. The id is the one of
     * the SafeParcel object header (20293), which SafeParcelWriter writes itself.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Writes the header of field tag whose value takes size bytes. */
    public static void writeHeaderTag(Parcel parcel, int tag, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | tag);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | tag);
        }
    }

    /** Ends the object header begun at start, writing the size of its fields. */
    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
