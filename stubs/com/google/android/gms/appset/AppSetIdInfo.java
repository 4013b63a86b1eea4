/*
 * Stand-in for Google Play services' AppSetIdInfo (play-services-appset, not on Maven Central):
 * an app set id. Only the member the launcher reads is here.
 */
package com.google.android.gms.appset;

public class AppSetIdInfo {
    private final String id;

    private AppSetIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
