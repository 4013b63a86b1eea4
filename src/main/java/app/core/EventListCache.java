package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes SafeParcel fields through Play services' SafeParcelWriter: an object header, then each
 * field under its id, then the header is closed with the object's length.
 */
public abstract class EventListCache {
    /** The header id that SafeParcelWriter.beginObjectHeader writes. */
    public static final int OBJECT_HEADER = 20293;

    /** Opens the object header; returns the position that {@link #endHeader} needs. */
    public static int beginHeader(Parcel parcel, int headerId) {
        if (headerId != OBJECT_HEADER) {
            throw new IllegalArgumentException("Not an object header: " + headerId);
        }
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A null value is written as an empty field under its id. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value) {
        SafeParcelWriter.writeParcelable(parcel, id, value, 0, true);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        SafeParcelWriter.writeList(parcel, id, list, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
