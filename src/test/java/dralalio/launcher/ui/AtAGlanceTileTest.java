package dralalio.launcher.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AlarmScheduler;
import app.core.InitStatus;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AtAGlanceTileTest {

    @Test
    public void tileShowsTheTimeTheDateAndTheNextAlarmTheSystemAnnounces() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        String before = clock(LocalDateTime.now());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tile = ((ViewGroup) activity.findViewById(R.id.home_tiles)).getChildAt(0);
        assertTrue(List.of(before, clock(LocalDateTime.now())).contains(String.valueOf(tile.findViewById(R.id.clock).getContentDescription())));
        String date = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        assertEquals(date, ((TextView) tile.findViewById(R.id.date)).getText().toString());

        // The user sets an alarm in the clock app; the system announces the next alarm clock.
        long alarm = System.currentTimeMillis() + 2 * DateUtils.HOUR_IN_MILLIS;
        context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(alarm, null),
                PendingIntent.getBroadcast(context, 0, new Intent("com.example.clock.ALARM"), PendingIntent.FLAG_IMMUTABLE));
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        TextView event = tile.findViewById(R.id.event_text_primary);
        String expected = "Alarm " + DateFormat.getTimeFormat(context).format(new Date(alarm));
        TestApps.idleUntil(() -> expected.contentEquals(event.getText()));
        assertEquals(expected, event.getText().toString());
        assertEquals(View.VISIBLE, event.getVisibility());
        assertEquals(alarm, prefs.getLong(AlarmScheduler.KEY_NEXT_ALARM, 0L));
    }

    private static String clock(LocalDateTime time) {
        return String.format("%d:%02d", time.getHour(), time.getMinute());
    }
}
