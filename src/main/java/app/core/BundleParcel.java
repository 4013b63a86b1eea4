package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved state that is the values it was saved with, parcelled as one bundle. */
public abstract class BundleParcel implements Parcelable {
    public final Bundle values;

    protected BundleParcel(Parcel source) {
        this.values = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
