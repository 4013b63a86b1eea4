package app.core;

import android.app.AlarmManager;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

/**
 * Follows the system's next scheduled alarm clock. lastAlarmTime is the trigger time seen last
 * (0 when no alarm is set); CoroutineBody's kind 2 stores a changed value in prefs.
 */
public final class AlarmScheduler {
    public static final String KEY_NEXT_ALARM = "dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK";

    public final AlarmManager alarmManager;
    public final SharedPreferences prefs;
    public long lastAlarmTime;

    public AlarmScheduler(AlarmManager alarmManager, SharedPreferences prefs) {
        this.alarmManager = alarmManager;
        this.prefs = prefs;
        this.lastAlarmTime = prefs.getLong(KEY_NEXT_ALARM, 0L);
    }

    /**
     * The trigger time of the next alarm clock in epoch millis, boxed, or 0 when none is set. The
     * query does not suspend, so the value is returned at once.
     */
    public static Object nextAlarmTime(AlarmScheduler scheduler, Continuation<?> continuation) {
        AlarmManager.AlarmClockInfo next = scheduler.alarmManager.getNextAlarmClock();
        return next != null ? next.getTriggerTime() : 0L;
    }
}
