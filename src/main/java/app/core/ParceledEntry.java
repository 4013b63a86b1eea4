package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved entry, as the values it was saved with. */
public final class ParceledEntry extends BundleParcel {
    public static final Parcelable.Creator<ParceledEntry> CREATOR = new TypedParcelCreator(12);

    public ParceledEntry(Parcel source) {
        super(source);
    }
}
