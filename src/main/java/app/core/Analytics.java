package app.core;

import android.os.Bundle;
import android.util.Log;

/**
 * The launcher's analytics events. No analytics service is linked in this build, so events go to
 * the Android log.
 */
public final class Analytics {
    /** Read where Kotlin code reads the object instance (added by helper fsc). */
    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    /**
     * Records a UI interaction: its type, the kind of control (2 = scrollbar), the screen, the
     * control's name and an optional label (added by helper fsc).
     */
    public static void logEvent(int interactionType, int controlKind, String screenName, String controlName, String label) {
        Bundle parameters = new Bundle();
        parameters.putInt("type", interactionType);
        parameters.putInt("control_kind", controlKind);
        parameters.putString("screen", screenName);
        parameters.putString("control", controlName);
        if (label != null) parameters.putString("label", label);
        logEvent(parameters, "interaction");
    }

    /** Records the event name, without parameters (the companion is the receiver Kotlin calls it on). Added by helper onboarding. */
    public static void log(AnalyticsEvent.Companion companion, String name) {
        logEvent(new Bundle(), name);
    }

    /** Sets the user property name to value (null clears it). Added by helper onboarding. */
    public static void setUserProperty(String name, String value) {
        Log.d("Analytics", "user property " + name + "=" + value);
    }

    /** Records the event name with its parameters. */
    public static void logEvent(Bundle parameters, String name) {
        Log.d("Analytics", name + " " + parameters);
    }
}
