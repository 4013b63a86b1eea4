/*
 * Rebuilds one of two SafeParcel records from a Parcel, chosen by index. createFromParcel hands
 * off to a reader that walks field headers up to the object's end offset. newArray makes a typed
 * array of the same record, and any other index throws on both calls.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Creator of SafeParcel results; the index says which record it reads. */
public final class IndexedCreator implements Parcelable.Creator {
    /** 6: {@link ItemsParcel}, 9: {@link StatusListResult}. */
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.index) {
            case 6:
                return readItemsParcel(parcel);
            case 9:
                return readStatusListResult(parcel);
            default:
                throw new IllegalStateException("No record for creator index " + this.index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.index) {
            case 6:
                return new ItemsParcel[size];
            case 9:
                return new StatusListResult[size];
            default:
                throw new IllegalStateException("No record for creator index " + this.index);
        }
    }

    /** Reads the list (id 1) and the status message (id 2) as StatusListResult writes them. */
    private static StatusListResult readStatusListResult(Parcel parcel) {
        // validateObjectHeader returns the absolute end position of this object, so the loop reads
        // only its own fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = new ArrayList();
        // The list starts empty and the message null, so absent fields give an empty list and a
        // null message.
        String statusMessage = null;
        while (parcel.dataPosition() < end) {
            // Each header holds a field id and a length, so fields can come in any order. An id
            // this reader doesn't know is skipped by its length instead of breaking the read.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    SafeParcelReader.readList(parcel, header, items, StatusListResult.class.getClassLoader());
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd throws unless reading stopped exactly at the end offset, which catches a
        // length that overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusListResult(statusMessage, items);
    }

    /** Reads fields 1 to 4 as ItemsParcel writes them; unknown fields are skipped. */
    private static ItemsParcel readItemsParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep the values a fresh ItemsParcel has.
        ItemsParcel result = new ItemsParcel();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    result.extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    // Field 2 is an array read with Feature's creator, and field 4 is a single
                    // ConnectionTelemetryConfiguration read with its own creator.
                    result.items = SafeParcelReader.createTypedArray(parcel, header,
                            com.google.android.gms.common.Feature.CREATOR);
                    break;
                case 3:
                    result.position = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    result.config = SafeParcelReader.createParcelable(parcel, header,
                            com.google.android.gms.common.internal.ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return result;
    }
}
