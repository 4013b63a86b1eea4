/*
 * Robolectric tests that drive the launcher's home activity onto its search page, type a query and
 * check what it offers: matching apps, contacts, a calculation result, and web suggestions whose
 * failed request is reported. openSearch leads every search test the same way: it accepts the
 * terms, installs two apps, opens the drawer and then search. Each wait goes through
 * TestApps.idleUntil before the adapter rows are read. The other helpers turn those rows into
 * labels, find a settings row by its text, and scan ShadowLog for a reported server error. The
 * nested Contacts provider answers contact filter queries with two fixed people.
 */
package dralalio.launcher.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.AppEntry;
import app.core.ContactEntry;
import app.core.ContinuationTask;
import app.core.PageType;
import app.core.SearchRow;
import app.core.SesameSetting;
import app.core.WebSuggestionSettings;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    /**
     * The application context; the launcher's settings are read from its "<package>_preferences"
     * file, which the tests write before acting.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typingListsTheMatchingAppsAndTappingOneStartsIt() {
        HomeActivity activity = openSearch("mail");
        RecyclerView results = activity.findViewById(R.id.search_results);
        // Waits for the adapter data and for a bound RecyclerView child, because performClick
        // below needs a laid-out row view and not only a row in the list.
        TestApps.idleUntil(() -> !rows(activity).isEmpty() && results.getChildCount() > 0);
        assertEquals(List.of("com.example.mail"), labels(activity));
        assertTrue(rows(activity).get(0).getTarget() instanceof AppEntry);

        results.getChildAt(0).performClick();
        // The click's Intent is taken from the application shadow; its component must equal the
        // one TestApps builds for the mail package.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestApps.component("com.example.mail"), started.getComponent());
    }

    @Test
    public void typingAsksForWebSuggestionsAndTheFailedRequestIsShown() {
        // Engine 0 is written before the activity is built, so it is already set when the query is
        // typed.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 0).commit();
        HomeActivity activity = openSearch("weather");
        // The failed request surfaces as an error-level ServerConnectionException logged under the
        // ErrorReporter tag; reportedServerError returns null until then.
        TestApps.idleUntil(() -> reportedServerError() != null);
        Throwable error = reportedServerError();
        assertTrue(error instanceof ServerConnectionException);
        // The cause's message carries the request, so the typed query shows up in it as
        // "suggestions?q=weather".
        assertTrue(error.getCause().getMessage().contains("suggestions?q=weather"));
        // The request was sent by the first commit's suggestion lookup (ContinuationTask 4).
        assertTrue(java.util.Arrays.stream(error.getCause().getStackTrace()).anyMatch(frame -> frame.getClassName().equals(ContinuationTask.class.getName())));
        // After the error the suggestions pause, and the user is told the server can't be reached.
        assertFalse(activity.pages.getSearch().getSuggestions().isSuggestionAllowed("weather"));
        // The error dialog gets its own wait, because it may appear after the log entry does.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(context.getString(R.string.error_something_went_wrong),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Settings, Productivity, Smart search: the privacy notice turns web suggestions on, then the entry offers the engines. */
    @Test
    public void theSmartSearchEntryTurnsWebSuggestionsOnAfterTheirNoticeThenOffersTheEngines() {
        AppListTests.acceptTerms(context);
        // Home screens left by earlier tests stay in the process-wide tracker; clearing it makes
        // the notice and engine dialogs open on this settings screen.
        ActivityTracker.activities.clear();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settingsRow(settings, context.getString(R.string.pref_category_productivity)).performClick();
        // Rows with a summary show title and summary joined by a newline; settingsRow also matches
        // on the first line, but here the full two-line text is given.
        String smartSearch = context.getString(R.string.pref_category_smart_search) + "\n" + context.getString(R.string.pref_smart_search_summary);

        settingsRow(settings, smartSearch).performClick();
        // Accepting the privacy notice is what first writes the engine key; until then
        // prefs.contains stays false and the wait below keeps polling.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> prefs.contains(WebSuggestionSettings.KEY));
        assertEquals(0, prefs.getInt(WebSuggestionSettings.KEY, -1));

        // With suggestions now on, the same row opens the engine list instead of the notice.
        settingsRow(settings, smartSearch).performClick();
        AlertDialog engines = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.search_engine_duckduckgo), engines.getListView().getAdapter().getItem(1));
        // Item 1 is checked above to be DuckDuckGo; clicking it stores its index 1 under the same
        // key.
        shadowOf(engines).clickOnItem(1);
        assertEquals(1, prefs.getInt(WebSuggestionSettings.KEY, -1));
    }

    @Test
    public void typingListsTheMatchingContactsWithAMonogramWhereThereIsNoPhoto() {
        // Registers the nested Contacts provider under ContactsContract.AUTHORITY, and grants
        // READ_CONTACTS so the launcher's contact lookup reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity activity = openSearch("anna");
        TestApps.idleUntil(() -> !rows(activity).isEmpty());
        assertEquals(List.of("Anna Bell"), labels(activity));
        SearchRow anna = rows(activity).get(0);
        assertEquals("Anna Bell", ((ContactEntry) anna.getTarget()).displayName);
        // The provider has no photo column, so the row carries a monogram of the name's first
        // letter, 'A' for "Anna Bell".
        assertEquals(Character.valueOf('A'), anna.getMonogram().letter);
    }

    @Test
    public void typingACalculationShowsItsResult() {
        HomeActivity activity = openSearch("2-3");
        TestApps.idleUntil(() -> !rows(activity).isEmpty());
        // "2-3" is evaluated and its result -1 becomes the first row's label.
        assertEquals("-1", rows(activity).get(0).getLabel());
    }

    @Test
    public void theSesameSettingAsksSesameAndSearchStaysWithoutItWhileSesameIsAbsent() {
        // Search opens with empty text first, so the Sesame preference changes while the home
        // activity is already running.
        HomeActivity activity = openSearch("");
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit().putBoolean(SesameSetting.KEY, true).commit();
        // With Sesame absent, turning the setting on shows the integration-failed toast and leaves
        // the integration disabled.
        TestApps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.sesame_integration_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(SesameSetting.of(context).getIntegration().isEnabled());

        EditText input = activity.findViewById(R.id.search_input);
        // Typing afterwards still lists apps, so search keeps working without Sesame.
        input.setText("mail");
        TestApps.idleUntil(() -> !rows(activity).isEmpty());
        assertEquals(List.of("com.example.mail"), labels(activity));
    }

    @Test
    public void anAppIsFoundByTheNamesItIsKnownBy() {
        // The app's activity is named Letters; the drawer lists it under its package's name.
        TestApps.install(context, "com.example.postbox", "Letters");
        // "letters" matches only the activity label, so the single hit shows that search looks
        // beyond the package name.
        HomeActivity activity = openSearch("letters");
        TestApps.idleUntil(() -> !rows(activity).isEmpty());
        assertEquals(1, rows(activity).size());
        assertEquals("com.example.postbox", ((AppEntry) rows(activity).get(0).getTarget()).packageName);
    }

    @Test
    public void textInAnotherScriptFindsTheAppItSpellsInLatinLetters() {
        TestApps.install(context, "moskva.guide", "Moskva Guide");
        // The Cyrillic query has no Latin letters, yet it finds the app whose package and label
        // are "moskva"/"Moskva".
        HomeActivity activity = openSearch("москва");
        TestApps.idleUntil(() -> !rows(activity).isEmpty());
        assertEquals(1, rows(activity).size());
        assertEquals("moskva.guide", ((AppEntry) rows(activity).get(0).getTarget()).packageName);
    }

    /** Installs two apps, opens the drawer and its search button, and types text. */
    private HomeActivity openSearch(String text) {
        AppListTests.acceptTerms(context);
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.camera", "Camera");
        // Built after both installs, so the drawer has both apps to list.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView drawer = activity.findViewById(R.id.apps_list);
        // The drawer fills asynchronously; the search button is pressed only once both installed
        // apps are listed.
        TestApps.idleUntil(() -> AppListTests.labels(drawer).size() >= 2);
        activity.findViewById(R.id.drawer_fab).performClick();
        assertEquals(PageType.SEARCH, activity.pages.currentPage());
        ((EditText) activity.findViewById(R.id.search_input)).setText(text);
        return activity;
    }

    /** The row of the settings screen shown whose text, or its first line, is text. */
    private static View settingsRow(SettingsActivity settings, String text) {
        // Assumes the settings screen is a ScrollView whose first child holds one TextView per
        // row; any other layout fails the casts.
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String shown = ((TextView) rows.getChildAt(i)).getText().toString();
            // A row matches on its whole text or on its first line, e.g. "Productivity" matches a
            // row "Productivity\n<summary>".
            if (shown.equals(text) || shown.split("\n")[0].equals(text)) {
                return rows.getChildAt(i);
            }
        }
        // An AssertionError fails the test with the row that was not found.
        throw new AssertionError("No row " + text);
    }

    private static List<SearchRow> rows(HomeActivity activity) {
        // Reads the adapter's current rows on every call, so idleUntil lambdas see updates as they
        // arrive.
        return activity.pages.getSearch().getAdapter().getRows();
    }

    private static List<String> labels(HomeActivity activity) {
        List<String> labels = new ArrayList<>();
        for (SearchRow row : rows(activity)) {
            labels.add(row.getLabel());
        }
        return labels;
    }

    private static Throwable reportedServerError() {
        // Returns the first error-level entry under ErrorReporter that carries a
        // ServerConnectionException, or null when there is none yet.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ErrorReporter")) {
            if (item.type == Log.ERROR && item.throwable instanceof ServerConnectionException) {
                return item.throwable;
            }
        }
        return null;
    }

    /** The contacts provider: Anna Bell and Bob Stone, found by name; neither has a photo. */
    public static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as columns; each person row gives three
            // values in the order id, key, name, and MatrixCursor.addRow rejects a row whose
            // length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs with a "filter" segment get rows; every other query gets an empty cursor
            // with the same columns.
            if (!uri.getPathSegments().contains("filter")) {
                return cursor;
            }
            // The last path segment is the typed filter, lowercased and matched as a name prefix:
            // "anna" keeps Anna Bell only, and "bell" would match neither person.
            String filter = uri.getLastPathSegment().toLowerCase();
            String[][] people = {{"1", "anna-key", "Anna Bell"}, {"2", "bob-key", "Bob Stone"}};
            for (String[] person : people) {
                if (person[2].toLowerCase().startsWith(filter)) {
                    cursor.addRow(person);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
