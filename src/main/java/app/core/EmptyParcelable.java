package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable with no content (one placeholder int); there is one instance. */
public final class EmptyParcelable implements Parcelable {
    public static final EmptyParcelable INSTANCE = new EmptyParcelable();
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new TypedParcelCreator(27);

    private EmptyParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
