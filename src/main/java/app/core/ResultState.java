package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved result waiting for its receiver, as the values it carries. */
public final class ResultState extends BundleParcel {
    public static final Parcelable.Creator<ResultState> CREATOR = new TypedParcelCreator(5);

    public ResultState(Parcel source) {
        super(source);
    }
}
