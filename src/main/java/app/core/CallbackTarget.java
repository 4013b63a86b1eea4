package app.core;

import android.os.Parcel;

/** Receives what a remote service sends back to a listener. */
public interface CallbackTarget {
    void onCallback(Parcel data);
}
