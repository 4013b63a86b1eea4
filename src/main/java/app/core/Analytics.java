package app.core;

import android.os.Bundle;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.context.GlobalContext;

/**
 * The launcher's analytics events, logged through Firebase Analytics (its stand-in in this build),
 * which collects them only while the user's analytics consent allows it.
 */
public final class Analytics {
    /** Read where Kotlin code reads the object instance. */
    public static final Analytics INSTANCE = new Analytics();

    /** The instance as Java callers of the Kotlin companion read it. */
    public static final Analytics Companion = INSTANCE;

    private Analytics() {
    }

    /**
     * Records a UI interaction: its type, the kind of control (2 = scrollbar), the screen, the
     * control's name and an optional label.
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

    /** Records the event name, without parameters (the companion is the receiver Kotlin calls it on). */
    public static void log(AnalyticsLogger companion, String name) {
        logEvent(new Bundle(), name);
    }

    /** Sets the user property name to value (null clears it). */
    public static void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(appContext()).setUserProperty(name, value);
    }

    /**
     * Records the event name with the screen it happened on and an optional label; bit 4 of
     * defaults drops the label.
     */
    public static void logEvent(int defaults, String name, String screenName, String label) {
        Bundle parameters = new Bundle();
        parameters.putString("screen", screenName);
        if ((defaults & 4) == 0 && label != null) parameters.putString("label", label);
        logEvent(parameters, name);
    }

    /**
     * Records the event name with its parameters; the event, its name and parameters, also goes
     * to the graph's {@link EventLogger} (what the debug event overlay shows).
     */
    public static void logEvent(Bundle parameters, String name) {
        FirebaseAnalytics.getInstance(appContext()).logEvent(name, parameters);
        EventLogger events = GlobalContext.INSTANCE.get().getOrNull(ServiceLocator.keyOf(EventLogger.class), null, null);
        if (events == null) return;
        events.log(event -> {
            event.put("event", name);
            if (parameters != null) for (String key : parameters.keySet()) event.put(key, parameters.get(key));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The application context the dependency graph was started with. */
    private static Context appContext() {
        return (Context) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Context.class), null, null);
    }

    /**
     * Records the event name, without parameters, in the event log given (AnalyticsCompanion's
     * log; a call with a null first argument is the Bundle form).
     */
    public static void logEvent(Object log, String name) {
        logEvent(new Bundle(), name);
    }
}
