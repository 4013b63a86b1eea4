package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved item, as the values it was saved with. */
public final class ParceledItem extends BundleParcel {
    public static final Parcelable.Creator<ParceledItem> CREATOR = new TypedParcelCreator(26);

    public ParceledItem(Parcel source) {
        super(source);
    }
}
