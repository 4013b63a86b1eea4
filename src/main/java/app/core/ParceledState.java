package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of a screen part, as the values it was saved with. */
public final class ParceledState implements Parcelable {
    public static final Parcelable.Creator<ParceledState> CREATOR = new TypedParcelCreator(8);

    public final Bundle values;

    public ParceledState(Bundle values) {
        this.values = values;
    }

    public ParceledState(Parcel source) {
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
