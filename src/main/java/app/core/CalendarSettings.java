package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's calendar settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class CalendarSettings {
    public final Context context;
    /** The launcher's preferences (CALENDAR_EVENTS_ENABLED). */
    public final SharedPreferences prefs;
    /** Asks for READ_CALENDAR when calendar events are switched on. */
    public final ActivityPermissionRequester permissions = new ActivityPermissionRequester();
    /** Tells the screens the calendar setting changed. */
    public final SettingsChangeNotifier changeNotifier = new SettingsChangeNotifier();

    public CalendarSettings(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
