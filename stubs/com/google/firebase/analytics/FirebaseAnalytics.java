package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics is not
 * served): the members the launcher calls. Nothing is sent anywhere: events and user properties
 * are logged (Android log, and kept in {@link #loggedEvents}) only while collection is enabled and
 * analytics storage is not denied, as the real SDK collects them. Collection starts as the
 * manifest's firebase_analytics_collection_enabled says (on when absent), and the collection
 * setting and analytics storage consent are kept across app starts (in the app's preferences), as
 * in the real SDK. One instance per application. The app instance id is made on the device and
 * kept, as the real SDK does; it is null while analytics storage is denied and a new one is made
 * after resetAnalyticsData().
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events and user properties logged so far, as "name params" texts. */
    public final List<String> loggedEvents = new CopyOnWriteArrayList<>();

    private final Context appContext;
    private final SharedPreferences settings;
    private volatile boolean collectionEnabled;
    private volatile boolean analyticsStorageDenied;

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
        this.settings = appContext.getSharedPreferences("com.google.firebase.analytics", Context.MODE_PRIVATE);
        this.collectionEnabled = settings.getBoolean("collection_enabled", manifestCollectionEnabled(appContext));
        this.analyticsStorageDenied = settings.getBoolean("analytics_storage_denied", false);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    private static boolean manifestCollectionEnabled(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean("firebase_analytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        settings.edit().putBoolean("collection_enabled", enabled).apply();
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        ConsentStatus analytics = consentSettings.get(ConsentType.ANALYTICS_STORAGE);
        if (analytics != null) {
            analyticsStorageDenied = analytics == ConsentStatus.DENIED;
            settings.edit().putBoolean("analytics_storage_denied", analyticsStorageDenied).apply();
        }
    }

    public void resetAnalyticsData() {
        loggedEvents.clear();
        settings.edit().remove("app_instance_id").apply();
    }

    /** Logs the event name with its parameters, when collecting. */
    public void logEvent(String name, Bundle parameters) {
        record(name + " " + parameters);
    }

    /** Sets the user property name to value (null clears it), when collecting. */
    public void setUserProperty(String name, String value) {
        record("user_property " + name + "=" + value);
    }

    private void record(String entry) {
        if (collectionEnabled && !analyticsStorageDenied) {
            loggedEvents.add(entry);
            Log.d("FirebaseAnalytics", entry);
        }
    }

    public synchronized Task<String> getAppInstanceId() {
        if (analyticsStorageDenied) {
            return Tasks.forResult(null);
        }
        String id = settings.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            settings.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }

    public enum ConsentType {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED,
        DENIED
    }
}
