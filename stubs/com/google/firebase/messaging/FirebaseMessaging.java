// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging),
// which needs Google Play services and a Firebase project: only the members this app calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The device's messaging token, fetched on the calling thread. There is no messaging service
     * here, so it fails as Firebase does when the service cannot be reached.
     */
    public String szRaOYk1SsGxRkFQ2p() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }
}
