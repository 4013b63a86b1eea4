package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of one back stack entry, as the values it was saved with. */
public final class EntryState implements Parcelable {
    public static final Parcelable.Creator<EntryState> CREATOR = new TypedParcelCreator(4);

    public final Bundle values;

    public EntryState(Bundle values) {
        this.values = values;
    }

    public EntryState(Parcel source) {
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
