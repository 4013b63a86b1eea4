package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A launch waiting for its result: who launched it (key) and its request code. */
public final class LaunchedRequest implements Parcelable {
    public static final Parcelable.Creator<LaunchedRequest> CREATOR = new TypedParcelCreator(10);

    public String key;
    public int requestCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(requestCode);
    }
}
