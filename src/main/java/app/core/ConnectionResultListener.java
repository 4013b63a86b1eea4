package app.core;

import com.google.android.gms.common.ConnectionResult;

/** Hears of a failed connection of a {@link ServiceClient}. */
public interface ConnectionResultListener {
    void onResult(ConnectionResult result);
}
