/*
 * Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, not on
 * Maven Central). Play services are not part of this build, so there is no advertising id: the
 * info says so (id null, ad tracking limited). Only the members the launcher calls are here.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** The device's advertising id info; here always without an id. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null, true);
    }

    /** An advertising id and whether the user limited ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
