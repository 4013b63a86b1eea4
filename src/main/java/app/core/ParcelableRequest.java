package app.core;

import android.os.Parcelable;

/** A request sent to a remote service in a parcel. */
public interface ParcelableRequest extends Parcelable {
}
