package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved record, as the values it was saved with. */
public final class ParceledRecord extends BundleParcel {
    public static final Parcelable.Creator<ParceledRecord> CREATOR = new TypedParcelCreator(9);

    public ParceledRecord(Parcel source) {
        super(source);
    }
}
