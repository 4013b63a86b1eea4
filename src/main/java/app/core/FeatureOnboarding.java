package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The feature onboarding card: once tapped it is marked shown and opens the feature choice step
 * (DispatchLambda 27).
 */
public final class FeatureOnboarding {
    public static final KProperty[] refs = {
        new MutablePropertyReference1Impl(FeatureOnboarding.class, "shown", "getShown()Z", 0)
    };
    /** Whether the card was already tapped. */
    public final BooleanPreference shownPref;
    public final Navigator navigator;

    public FeatureOnboarding(SharedPreferences prefs, Navigator navigator) {
        this.shownPref = new BooleanPreference(prefs, "dralalio.launcher.key.FEATURES_ONBOARDING_SHOWN", "false", 0);
        this.navigator = navigator;
    }
}
