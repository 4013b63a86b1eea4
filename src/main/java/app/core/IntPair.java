/*
 * Writes two ints to a Parcel, first then second; CREATOR comes from TypedParcelCreator, whose
 * reading must keep that order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Two ints. */
public final class IntPair implements Parcelable {
    public static final Parcelable.Creator<IntPair> CREATOR = new TypedParcelCreator(13);

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(first);
        dest.writeInt(second);
    }
}
