package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of a screen part, as the values it was saved with. */
public final class ParceledState extends BundleParcel {
    public static final Parcelable.Creator<ParceledState> CREATOR = new TypedParcelCreator(8);

    public ParceledState(Parcel source) {
        super(source);
    }
}
