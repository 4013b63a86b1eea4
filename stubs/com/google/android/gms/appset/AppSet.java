/*
 * Stand-in for Google Play services' App Set API (play-services-appset, not on Maven Central).
 * Play services are not part of this build, so the client's task fails (see AppSetIdClient).
 * Only the members the launcher calls are here.
 */
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient();
    }
}
