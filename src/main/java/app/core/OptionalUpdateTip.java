package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The tip that an optional update of the launcher is available; dismissing it (ActionDispatcher3
 * 8) stores the version it was dismissed at, so it stays away until a newer one comes.
 */
public final class OptionalUpdateTip {
    /** The delegated property the dismissed version is stored through. */
    public static final KProperty[] $$delegatedProperties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(OptionalUpdateTip.class, "dismissedVersion",
                "getDismissedVersion()I", 0))
    };

    public final PreferenceProperty dismissedVersionPref;

    public OptionalUpdateTip(SharedPreferences preferences) {
        this.dismissedVersionPref = new PreferenceProperty(preferences, "dralalio.launcher.key.OPTIONAL_UPDATE_TIP_DISMISSED_VERSION", 0);
    }
}
