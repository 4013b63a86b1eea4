package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** Writes values into binder parcels. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes binder as a strong binder; null is written as a null binder. */
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
