package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved item, as the values it was saved with. */
public final class ParceledItem implements Parcelable {
    public static final Parcelable.Creator<ParceledItem> CREATOR = new TypedParcelCreator(26);

    public final Bundle values;

    public ParceledItem(Bundle values) {
        this.values = values;
    }

    public ParceledItem(Parcel source) {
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
