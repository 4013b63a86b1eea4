/*
 * Tests the calendar entries of the Productivity settings screen and the calendar event shown in
 * the first home tile, against a fake provider, Calendar, registered under the CalendarContract
 * authority. setUp marks initialisation ready, clears tracked activities, registers the provider
 * and grants READ_CALENDAR; the last test denies that permission again. Calendar answers a
 * Calendars query with two calendars, ids 7 and 8. It answers any other query with one Dentist
 * event two hours ahead, unless selection arguments are given that leave out "8", so filtering
 * down to calendar 7 empties the tile. productivity opens the screen, and row finds a row by its
 * exact first line.
 */
package dralalio.launcher.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ProStatus;
import app.core.SettingsSource;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The at-a-glance calendar from Settings, Productivity: the agenda tip and the events on home. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingsTest {
    /**
     * One hour in milliseconds, 60 × 60 × 1000 = 3,600,000; it sets both how far ahead the event
     * starts and how long it lasts.
     */
    private static final long HOUR = 3_600_000L;

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The default preferences file, where the calendar keys are read and set by these tests.
     */
    private final SharedPreferences prefs =
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Runs before each test, so each test starts with initialisation ready and no leftover
        // tracked activities.
        new InitStatus(prefs).setReady(1);
        ActivityTracker.activities.clear();
        // The user's calendar has one event in two hours.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // With READ_CALENDAR granted, the code under test can query the provider.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR);
    }

    @Test
    public void theAgendaTipPreviewsTheComingEventsAndOpensTheCalendar() {
        SettingsActivity settings = productivity();
        // Tapping the agenda row shows a tip dialog whose custom view is the preview list.
        row(settings, context.getString(R.string.pref_calendar_agenda_title)).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup preview = (ViewGroup) shadowOf(tip).getView();
        // The preview is filled asynchronously; the wait ends when its first row ends with the
        // event title.
        TestApps.idleUntil(() -> preview.getChildCount() > 0 && ((TextView) preview.getChildAt(0)).getText().toString().endsWith("Dentist"));
        // The row text ends with two spaces and then the title; whatever comes before them is not
        // checked.
        assertTrue(((TextView) preview.getChildAt(0)).getText().toString().endsWith("  Dentist"));

        // The positive button opens the calendar app; the looper is idled so any work it posts
        // runs before the intent is read.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent calendar = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, calendar.getAction());
        // Only the action and the time-URI prefix are checked, not the time itself.
        assertTrue(calendar.getDataString().startsWith("content://com.android.calendar/time/"));
    }

    @Test
    public void switchedOnWithTheCalendarReadableTheEventsShowOnHome() {
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        // Home is built before the switch is turned on, so its tile has to take up the change
        // while it is showing.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity settings = productivity();
        // With Pro set, tapping the row turns the preference on; it is written asynchronously,
        // hence the wait.
        row(settings, context.getString(R.string.pref_calendar_home_events_title_v2)).performClick();
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));

        // The first child of home_tiles is the tile that carries the event text.
        TextView event = ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(0).findViewById(R.id.event_text_primary);
        TestApps.idleUntil(() -> "Dentist".contentEquals(event.getText()));
        assertEquals("Dentist", event.getText().toString());
    }

    @Test
    public void aLongPressOnTheTilesLinesPicksTheCalendarsWhoseEventsHomeShows() {
        // The events on home are a Pro feature: this user has Pro.
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        // The preference is on before home is built, so the tile shows the event from the start.
        prefs.edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tile = ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(0);
        TextView event = tile.findViewById(R.id.event_text_primary);
        TestApps.idleUntil(() -> "Dentist".contentEquals(event.getText()));
        // A long press on the tile's info container opens the calendar picker.
        tile.findViewById(R.id.info_container).performLongClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Both calendars are shown; the user unticks Family.
        assertEquals("Work", sheet.getListView().getAdapter().getItem(0).toString());
        // The items come in the provider's row order: Work (id 7) first, Family (id 8) second.
        assertEquals("Family", sheet.getListView().getAdapter().getItem(1).toString());
        // The list shows its rows, ticked, before the user taps one.
        TestApps.idleUntil(() -> sheet.getListView().getChildCount() == 2);
        // Unticks Family, id 8.
        shadowOf(sheet).clickOnItem(1);
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter is stored as id strings; only "7" is left, so the provider's instance query
        // gets arguments without "8" and returns no event.
        assertEquals(java.util.Set.of("7"), prefs.getStringSet("dralalio.launcher.key.CALENDAR_FILTER", null));
        // The Family calendar's dentist appointment leaves home.
        TestApps.idleUntil(() -> event.getVisibility() == View.GONE);
        // With no event to show, the event text is GONE rather than empty.
        assertEquals(View.GONE, event.getVisibility());
    }

    @Test
    public void withNoCalendarToPickTheFilterSaysNoneWasFound() {
        // Permission is withdrawn before home is built, so the calendars can't be read and the
        // picker has nothing to list.
        shadowOf(context).denyPermissions(Manifest.permission.READ_CALENDAR);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.home_tiles)).getChildAt(0).findViewById(R.id.info_container).performLongClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Instead of a list, the dialog shows the no-calendars message.
        assertEquals(context.getString(R.string.error_no_calendars_found),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Each call builds a new SettingsActivity and opens the Productivity screen from its first
     * screen.
     */
    private SettingsActivity productivity() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.pref_category_productivity)).performClick();
        return settings;
    }

    /** The row of the screen shown whose title is title. */
    private static View row(SettingsActivity settings, String title) {
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only the text before the first line break must equal the title, so a summary below
            // it is ignored, but a longer title does not match.
            if (((TextView) rows.getChildAt(i)).getText().toString().split("\n")[0].equals(title)) {
                return rows.getChildAt(i);
            }
        }
        // No match fails the test and names the missing title.
        throw new AssertionError("No row " + title);
    }

    /** The calendar provider: its instances are one event, "Dentist", two hours from now, in the second of its two calendars. */
    public static final class Calendar extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor rows are positional: each array gives one value per column in the order
            // of the caller's projection, and the values here assume that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A prefix match also catches Calendars URIs that carry extra path segments or query
            // parameters.
            if (uri.toString().startsWith(CalendarContract.Calendars.CONTENT_URI.toString())) {
                // Two calendars of one account.
                cursor.addRow(new Object[] {7L, "me@example.com", "Work", 0});
                // Both calendars belong to one account; the ids 7 and 8 are what the filter
                // stores.
                cursor.addRow(new Object[] {8L, "me@example.com", "Family", 0});
                return cursor;
            }
            // Arguments that leave out "8" return no event, for example a filter of {"7"}; null
            // arguments return the event unfiltered.
            if (selectionArgs != null && !java.util.Arrays.asList(selectionArgs).contains("8")) {
                return cursor;
            }
            // The start time is worked out on each query, so the event is always two hours after
            // that moment.
            long begin = System.currentTimeMillis() + 2 * HOUR;
            // Title, start, end (start plus one hour) and a last column of 0, in projection order.
            cursor.addRow(new Object[] {"Dentist", begin, begin + HOUR, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The write and type operations are not exercised; they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
