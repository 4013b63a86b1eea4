package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of one back stack entry, as the values it was saved with. */
public final class EntryState extends BundleParcel {
    public static final Parcelable.Creator<EntryState> CREATOR = new TypedParcelCreator(4);

    public EntryState(Parcel source) {
        super(source);
    }
}
