/*
 * Keeps an analytics user property listing enabled features in step with a copy held in shared
 * preferences. When analytics collection is enabled, the sync joins the enabled entries into a
 * comma-separated string. It logs and stores that string only when it differs from the stored
 * copy. When collection is disabled, the stored copy is cleared, so the next sync after collection
 * is re-enabled sees a difference and logs again.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FeatureUserPropertySync {
    public static final KProperty[] propertyDelegates;
    public final FeatureSet features;
    public final AnalyticsSink analytics;
    public final AnalyticsConsentContract userState;
    public final BooleanPreference preferences;

    public FeatureUserPropertySync(SharedPreferences sharedPrefs, AnalyticsConsentContract analyticsConsentManager, AnalyticsSink analyticsSink, FeatureSet featureSet) {
        this.userState = analyticsConsentManager;
        this.analytics = analyticsSink;
        this.features = featureSet;
        // Both the change check and the clearing in syncEnabledFeatures read and write this
        // preference under a fixed key.
        this.preferences = new BooleanPreference(sharedPrefs, "dralalio.launcher.key.FEATURE_USER_PROPERTY", null, 3);
    }

    // Reports the enabled features as a user property while analytics is enabled; otherwise clears the stored value.
    public final void syncEnabledFeatures() {
        if (((AnalyticsConsentManager) this.userState).isAnalyticsCollectionEnabled()) {
            Iterable cfeatures = this.features.items;
            Collection enabledFeatures = new ArrayList();
            // features.items must be a List of FeatureEntry. Only entries whose enabled is true
            // are kept, in list order.
            for(Object feature : (List) cfeatures) {
                if(((FeatureEntry) feature).enabled) {
                    enabledFeatures.add(feature);
                }
            }
            // Kept entries are mapped through the SchemaMigration transform and joined with
            // commas.
            String enabledFeatureNames = CollectionsHelper.joinToString((List) enabledFeatures, ",", null, null, new SchemaMigration(29), 30);
            KProperty property = propertyDelegates[0];

            // Unchanged values are not resent. For example, a stored "a,b" and a current "a,b"
            // return without logging or writing.
            if (!ObjectsUtil.areEqual((String) this.preferences.get(), enabledFeatureNames)) {
                ((AnalyticsLogger) this.analytics).log("EnabledFeatures", enabledFeatureNames);
                KProperty storedProperty = propertyDelegates[0];
                // The value is stored only after it has been logged, so the stored copy holds a
                // value that was already sent.
                this.preferences.set(enabledFeatureNames);
                return;
            }
            return;
        }

        KProperty property = propertyDelegates[0];
        String str = (String) this.preferences.get();
        // Writing only when a value exists avoids a redundant write. Once cleared, a later
        // non-null joined string no longer equals the stored value, so it is logged.
        if (str != null) {
            KProperty storedProperty = propertyDelegates[0];
            this.preferences.set(null);
        }
    }

    static {
        // Names the stored property and its getter signature. The getClass call throws
        // NullPointerException if the holder's instance is null.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(FeatureUserPropertySync.class, "locallyStoredUserProperty", "getLocallyStoredUserProperty()Ljava/lang/String;", 0);
        AppContextHolder.instance.getClass();
        propertyDelegates = new KProperty[]{ property };
    }
}
