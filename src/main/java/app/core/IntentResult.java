/*
 * Parcels an activity's result: the result code first, then the data Intent only when there is
 * one.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** What an activity returned: its result code and data intent (null for none). */
public final class IntentResult implements Parcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new TypedParcelCreator(1);

    public final Intent value;
    public final int resultCode;

    public IntentResult(Intent value, int resultCode) {
        this.value = value;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // Presence flag: 1 when an Intent follows, 0 for null, so null data writes only resultCode
        // and then 0.
        dest.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(dest, flags);
        }
    }
}
