/*
 * Keeps onboarding settings: a boolean preference for the analytics selection backed by
 * SharedPreferences, plus a Json instance. The static block builds the KProperty array that
 * describes a mutable String property named stored.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

public final class OnboardingAnalyticsPreferences2 implements OnboardingPreferences, ReminderService {
    public final BooleanPreference analyticsSelection;

    public final Json scope;

    public static final KProperty[] propertyDelegates;
    /** The delegated properties (as {@link #propertyDelegates}). */
    public static final KProperty[] PROPERTIES;

    static {
        MutablePropertyReference1Impl s = new MutablePropertyReference1Impl(OnboardingAnalyticsPreferences2.class, "stored", "getStored()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(s);
        propertyDelegates = new KProperty[]{s};
        PROPERTIES = propertyDelegates;
    }

    public OnboardingAnalyticsPreferences2(SharedPreferences sharedPrefs, Json scope) {
        this.scope = scope;
        // The key string is what gets persisted, so renaming it would stop reading values already
        // saved under the old key.
        this.analyticsSelection = new BooleanPreference(sharedPrefs, "dralalio.launcher.key.ONBOARDING_ANALYTICS_SELECTION", null, 3);
    }
}
