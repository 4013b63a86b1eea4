/*
 * Robolectric tests of the first home tile. Each test marks init ready in the default preferences
 * and builds HomeActivity. It then drives system broadcasts, preference writes, the Pro state held
 * by the Koin-provided SettingsSource, or the styles and settings screens, and checks what the
 * tile's clock, date, alarm and battery lines show. Views update after the triggering event is
 * handled, so the tests wait with TestApps.idleUntil before asserting. The switchBattery helper
 * stops home, flips the battery row in SettingsActivity and resumes home, so the tile can be read
 * again from the remade views.
 */
package dralalio.launcher.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.AlarmScheduler;
import app.core.InitStatus;
import app.core.ProStatus;
import app.core.SettingsSource;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AtAGlanceTileTest {

    @Test
    public void tileShowsTheTimeTheDateAndTheNextAlarmTheSystemAnnounces() {
        Context context = RuntimeEnvironment.getApplication();
        // The same preferences file is written by the terms step and read back below for the
        // stored next alarm.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        // The clock is read before and after setup, so a minute boundary crossed while home is
        // built still passes: 9:59 before and 10:00 after are both accepted.
        String before = clock(LocalDateTime.now());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tile = ((ViewGroup) activity.findViewById(R.id.home_tiles)).getChildAt(0);
        assertTrue(List.of(before, clock(LocalDateTime.now())).contains(String.valueOf(tile.findViewById(R.id.clock).getContentDescription())));
        // The date is formatted by the same platform call, with weekday and no year, in the
        // context's locale.
        String date = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        assertEquals(date, ((TextView) tile.findViewById(R.id.date)).getText().toString());

        // The user sets an alarm in the clock app; the system announces the next alarm clock.
        long alarm = System.currentTimeMillis() + 2 * DateUtils.HOUR_IN_MILLIS;
        // The PendingIntent is only a required operand of setAlarmClock and is never delivered
        // here. FLAG_IMMUTABLE is set because recent platform levels reject PendingIntents without
        // a mutability flag.
        context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(alarm, null),
                PendingIntent.getBroadcast(context, 0, new Intent("com.example.clock.ALARM"), PendingIntent.FLAG_IMMUTABLE));
        // The change broadcast is sent by hand, as the system would after an alarm clock is set,
        // so the tile can pick up the new alarm.
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        TextView event = tile.findViewById(R.id.event_text_primary);
        // The expected text is "Alarm" plus the time in the context's 12- or 24-hour format. For
        // example, an alarm at 14:30 reads "Alarm 2:30 PM" under a 12-hour locale.
        String expected = "Alarm " + DateFormat.getTimeFormat(context).format(new Date(alarm));
        TestApps.idleUntil(() -> expected.contentEquals(event.getText()));
        assertEquals(expected, event.getText().toString());
        assertEquals(View.VISIBLE, event.getVisibility());
        // The announced time is also stored under the scheduler's key, so the next alarm survives
        // in preferences.
        assertEquals(alarm, prefs.getLong(AlarmScheduler.KEY_NEXT_ALARM, 0L));
    }

    @Test
    public void theClockStyleTappedOnTheStylesScreenIsHomesClock() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // The tracker's activity list is a static field that outlives a single test, so it is
        // emptied before home is built.
        ActivityTracker.activities.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_page).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView entries = menu.getListView();
        // Every entry whose text equals the styles label is clicked; the loop does not stop at the
        // first match.
        for (int i = 0; i < entries.getCount(); i++) {
            if (context.getString(R.string.at_a_glance_styles).equals(String.valueOf(entries.getItemAtPosition(i)))) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        // Robolectric records started intents without launching them, so the intent is taken from
        // home's shadow and fed into a new controller.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), opened.getComponent().getClassName());
        AtAGlanceStylesActivity styles = Robolectric.buildActivity(AtAGlanceStylesActivity.class, opened).setup().get();
        // The content view's first child is the screen's root, and the root's first child holds
        // one tile per style.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) styles.findViewById(android.R.id.content)).getChildAt(0);
        tiles = (ViewGroup) tiles.getChildAt(0);
        // The styles in order: analog, flip, horizontal, overlap; the user taps the flip clock.
        assertTrue(tiles.getChildAt(1).findViewById(R.id.clock) instanceof FlipClockView);
        tiles.getChildAt(1).performClick();
        assertTrue(styles.isFinishing());

        // Home is not rebuilt here: the tile read again from the same home activity must already
        // hold the flip clock.
        View tile = ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(0);
        assertTrue(tile.findViewById(R.id.clock) instanceof FlipClockView);
    }

    @Test
    public void theBatteryLineShowsTheLevelOfTheSystemsBatteryBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tile = ((ViewGroup) activity.findViewById(R.id.home_tiles)).getChildAt(0);
        TextView battery = tile.findViewById(R.id.battery_text);
        // Lines with nothing to show (no battery, no weather, no event) are hidden.
        assertEquals(View.GONE, battery.getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.weather_text).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.event_text_primary).getVisibility());

        // A level of 37 on a scale of 100 gives 37%, the suffix waited for below. The status extra
        // marks the battery as charging.
        Intent level = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast is sticky, so a receiver registered later still gets the last battery
        // state.
        context.sendStickyBroadcast(level);
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).apply();
        // Unpaid, the stored switch alone shows no battery line: it is a Pro feature.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, battery.getVisibility());
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        // The level is broadcast again once Pro is on, and the line is then waited for until it
        // ends in 37%.
        context.sendStickyBroadcast(level);
        TestApps.idleUntil(() -> battery.getText().toString().endsWith("37%"));
        assertEquals(View.VISIBLE, battery.getVisibility());
    }

    @Test
    public void theBatterySwitchWithProShowsTheLineWhichItsDialogTurnsOffAndTheSwitchOnAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        // The battery line is a Pro feature: this user has Pro, and turns it on in Settings > Features.
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        // No status extra is put here; only the 64% level is checked.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityTracker.activities.clear();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The battery switch is flipped through Settings, and the line is read from the home tile
        // remade afterwards.
        TextView battery = switchBattery(home);
        TestApps.idleUntil(() -> battery.getText().toString().endsWith("64%"));
        assertEquals(View.VISIBLE, battery.getVisibility());

        // Tapping the line opens its dialog, titled like the preference and showing a preview
        // text.
        battery.performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.pref_show_battery), String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals(context.getString(R.string.battery_preview_text), ((TextView) dialog.findViewById(R.id.preview_text)).getText().toString());
        // The negative button turns the feature off. The read defaults to true, so the assertion
        // passes only if false was actually stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> battery.getVisibility() == View.GONE);
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", true));

        // Turned on again in Settings > Features, the line shows again.
        TextView shown = switchBattery(home);
        TestApps.idleUntil(() -> shown.getVisibility() == View.VISIBLE);
        // This read defaults to false, so it passes only if the switch stored true.
        assertEquals(true, prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
    }

    /** Leaves home for Settings > Features, flips Battery level and comes back: home's battery line as it is remade. */
    private static TextView switchBattery(ActivityController<HomeActivity> home) {
        Context context = RuntimeEnvironment.getApplication();
        // Home is paused and stopped before Settings opens, so the restart below goes through the
        // normal lifecycle.
        home.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The category row is clicked first to reach the screen holding the battery row.
        HomeWidgetsTest.settingsRow(settings.get(), context.getString(R.string.pref_category_productivity)).performClick();
        HomeWidgetsTest.settingsRow(settings.get(), context.getString(R.string.pref_show_battery)).performClick();
        // Settings is torn down before home resumes, as when the user backs out of it.
        settings.pause().stop().destroy();
        home.restart().start().resume();
        // The setting changed remakes home as it comes back.
        ShadowLooper.idleMainLooper();
        // The tile is looked up again because home is remade; a TextView taken before the remake
        // would belong to the old views.
        return ((ViewGroup) home.get().findViewById(R.id.home_tiles)).getChildAt(0).findViewById(R.id.battery_text);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void onATallScreenTheTilesStartTheLargestTopPaddingDown() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tiles = activity.findViewById(R.id.home_tiles);
        // Half of the page less 150dp is more than the largest top padding, 160dp (density 1).
        TestApps.idleUntil(() -> tiles.getPaddingTop() == 160);
        assertEquals(160, tiles.getPaddingTop());
    }

    private static String clock(LocalDateTime time) {
        // The hour is unpadded and the minutes padded to two digits, in 24-hour form, for example
        // 9:05 or 21:05. The result is compared with the clock's content description.
        return String.format("%d:%02d", time.getHour(), time.getMinute());
    }
}
