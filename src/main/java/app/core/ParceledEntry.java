package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved entry, as the values it was saved with. */
public final class ParceledEntry implements Parcelable {
    public static final Parcelable.Creator<ParceledEntry> CREATOR = new TypedParcelCreator(12);

    public final Bundle values;

    public ParceledEntry(Bundle values) {
        this.values = values;
    }

    public ParceledEntry(Parcel source) {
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
