package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved result waiting for its receiver, as the values it carries. */
public final class ResultState implements Parcelable {
    public static final Parcelable.Creator<ResultState> CREATOR = new TypedParcelCreator(5);

    public final Bundle values;

    public ResultState(Bundle values) {
        this.values = values;
    }

    public ResultState(Parcel source) {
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
