/*
 * Wraps one float so it can be saved in a Parcel, where writeToParcel stores it as a single float.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved float. */
public final class FloatValue implements Parcelable {
    public static final Parcelable.Creator<FloatValue> CREATOR = new TypedParcelCreator(21);

    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
    }
}
