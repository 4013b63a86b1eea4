package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes values into parcels as remote services read them. */
public final class ParcelHelper {
    /** The flag of a present value. */
    public static int marker = 1;

    private ParcelHelper() {
    }

    /** Writes 1 and the value, or 0 for null. */
    public static void writeValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(marker);
            value.writeToParcel(parcel, 0);
        }
    }
}
