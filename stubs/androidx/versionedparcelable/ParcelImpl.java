/*
 * Stand-in for AndroidX VersionedParcelable's ParcelImpl (androidx.versionedparcelable), which is
 * not on this build's class path. It carries the parcelled object's bytes unread; only the
 * members the launcher's code uses are here.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** A versioned parcelable in a parcel, as its raw bytes. */
public class ParcelImpl implements Parcelable {
    private final byte[] data;

    public ParcelImpl(Parcel in) {
        this.data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
