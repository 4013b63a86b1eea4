/*
 * Wraps one immutable int that writeToParcel stores as a single writeInt; CREATOR comes from
 * TypedParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved int. */
public final class IntValue implements Parcelable {
    public static final Parcelable.Creator<IntValue> CREATOR = new TypedParcelCreator(22);

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
