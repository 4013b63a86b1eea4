/*
 * Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, not on
 * Maven Central). The advertising id comes from the Play services app, which is not part of this
 * build: asking for it fails as the real client does on a device without Play services. Only the
 * members the launcher calls are here.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** The device's advertising id info; throws, as there are no Play services to ask. */
    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    /** An advertising id. */
    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
