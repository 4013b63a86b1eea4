package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The home-screen onboarding card: once tapped it is marked shown and opens the home screen
 * customisation step (DispatchLambda 25).
 */
public final class HomeScreenOnboarding {
    public static final KProperty[] refs = {
        new MutablePropertyReference1Impl(HomeScreenOnboarding.class, "shown", "getShown()Z", 0)
    };
    /** Whether the card was already tapped. */
    public final BooleanPreference shownPref;
    public final Navigator navigator;

    public HomeScreenOnboarding(SharedPreferences prefs, Navigator navigator) {
        this.shownPref = new BooleanPreference(prefs, "dralalio.launcher.key.HOME_SCREEN_ONBOARDING_SHOWN", "false", 0);
        this.navigator = navigator;
    }
}
