package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved record, as the values it was saved with. */
public final class ParceledRecord implements Parcelable {
    public static final Parcelable.Creator<ParceledRecord> CREATOR = new TypedParcelCreator(9);

    public final Bundle values;

    public ParceledRecord(Bundle values) {
        this.values = values;
    }

    public ParceledRecord(Parcel source) {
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
