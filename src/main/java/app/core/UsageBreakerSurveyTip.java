package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The tip that asks for feedback on the usage breaker; tapping it (ActionDispatcher3 9) stores
 * that the survey was shown, hides the tip and opens the survey.
 */
public final class UsageBreakerSurveyTip {
    /** The delegated property whether the survey was shown is stored through. */
    public static final KProperty[] $$delegatedProperties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(UsageBreakerSurveyTip.class, "surveyShown",
                "getSurveyShown()Z", 0))
    };

    public final PreferenceProperty surveyShownPref;
    public final Navigator navigator;
    public boolean visible = true;

    public UsageBreakerSurveyTip(SharedPreferences preferences, Navigator navigator) {
        this.surveyShownPref = new PreferenceProperty(preferences, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_SHOWN", false);
        this.navigator = navigator;
    }
}
