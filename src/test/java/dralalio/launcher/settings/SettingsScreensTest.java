/*
 * Exercises the settings activity end to end: each test builds an activity, walks its screens by
 * clicking rows found by title, and checks the dialogs shown, the intents started and the shared
 * preferences written. The static helpers rows, text and row read whatever screen
 * settings.screenHolder holds at that moment, so a row click that opens a sub-screen changes what
 * the next lookup searches. Usage access is set through the AppOpsManager shadow and usage history
 * through the UsageStatsManager shadow. Results that arrive after queued work are awaited with
 * TestApps.idleUntil before they are asserted, and peekNextStartedActivity waits without consuming
 * the intent that getNextStartedActivity then takes.
 */
package dralalio.launcher.settings;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.ContactAction;
import app.core.DrawerAdapter;
import app.core.DrawerEntry;
import app.core.InitStatus;
import app.core.ItemSlot;
import app.core.YearHelper;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The package name plus "_preferences" is the file Android uses for default shared
     * preferences; every preference assertion in this class reads this one file.
     */
    private final SharedPreferences prefs =
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    @Before
    public void acceptTerms() {
        // Runs before each test, so the init status is already set when the first activity of the
        // test is created.
        new InitStatus(prefs).setReady(1);
        // The activities earlier tests left open are not the user's screens.
        ActivityTracker.activities.clear();
    }

    @Test
    public void theDrawersSettingsEntryOpensTheFeaturesWhoseSwitchTakesEffect() {
        // setup() takes the home activity through create, start and resume before the drawer
        // button is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_fab).performClick();
        RecyclerView list = home.findViewById(R.id.apps_list);
        // The drawer list is filled after the click returns, so its rows are only searched once at
        // least one child is laid out.
        TestApps.idleUntil(() -> list.getChildCount() > 0);
        // Only the first laid-out row whose item is an ItemSlot carrying a DrawerEntry is clicked;
        // break stops the search there.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The child's adapter position, not its child index, picks the item, because the two
            // differ once the list is scrolled.
            Object item = ((DrawerAdapter) list.getAdapter()).getItems().get(list.getChildAdapterPosition(list.getChildAt(i)));
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof DrawerEntry) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        // The intent home started is handed to a new SettingsActivity, so the settings open
        // exactly as the drawer entry asked.
        Intent opened = shadowOf(home).getNextStartedActivity();
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        SettingsActivity settings = shown.get();
        // Clicking a category row swaps the screen content, so the following row lookups search
        // the productivity screen.
        row(settings, context.getString(R.string.pref_category_productivity)).performClick();
        // The same key literal appears in the Usage Breaker test below; both must change together
        // with the app's key.
        String key = "dralalio.launcher.key.ENABLE_USAGE_BREAKER";

        // Without the usage access the Usage Breaker stays off and asks for it: the permission
        // dialog, the disclosure, then the access settings.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        Switch breaker = (Switch) row(settings, context.getString(R.string.usage_breaker));
        // With access missing, the click leaves both the switch and the stored preference off, as
        // the next two asserts check.
        breaker.performClick();
        assertFalse(breaker.isChecked());
        assertFalse(prefs.getBoolean(key, false));
        // The permission dialog appears after the click returns, so the test waits for it instead
        // of reading it at once.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog permission = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.button_grant_permission), permission.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        permission.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for a latest dialog other than the permission one is how the test knows the
        // disclosure replaced it.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != permission);
        AlertDialog disclosure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.usage_access_disclosure_title), shadowOf(disclosure).getTitle().toString());
        // The disclosure is recorded as accepted only by its positive button: false here, true
        // once the settings intent has been started.
        assertFalse(settings.getPreferences().getBoolean("dralalio.launcher.key.USAGE_DISCLOSURE_ACCEPTED", false));
        disclosure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        assertTrue(settings.getPreferences().getBoolean("dralalio.launcher.key.USAGE_DISCLOSURE_ACCEPTED", false));
        Intent access = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, access.getAction());
        // The data is "package:" followed by this package name, so the usage-access screen opens
        // on this app.
        assertEquals("package:" + context.getPackageName(), access.getDataString());

        // Granted there, the switch is on when the user is back.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming stands for the user coming back from system settings; with access
        // now MODE_ALLOWED the test expects the switch to turn on during that return.
        shown.pause().resume();
        TestApps.idleUntil(() -> prefs.getBoolean(key, false));
        // The breaker view found earlier is still the one on screen, so its checked state shows
        // the screen caught up with the stored true.
        assertTrue(breaker.isChecked());
        assertTrue(prefs.getBoolean(key, false));
    }

    @Test
    public void aHelpPagesLinkOpensItsArticle() {
        // Without an intent the settings open on their root screen, which holds the help row.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.button_help)).performClick();
        // The help row shows a list dialog of sections; item 0 is checked to be the how-to section
        // before it is clicked.
        AlertDialog sections = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.help_dialog_section_how_to_title), sections.getListView().getAdapter().getItem(0));
        shadowOf(sections).clickOnItem(0);
        AlertDialog page = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Index 2 of the how-to page is the alphabet localization article, so reordering that list
        // breaks both this assert and the click below.
        assertEquals(context.getString(R.string.help_dialog_how_to_localize_alphabet_title), page.getListView().getAdapter().getItem(2));
        shadowOf(page).clickOnItem(2);
        Intent article = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        // The started intent is a plain ACTION_VIEW on the article's exact web address.
        assertEquals("https://help.product.example/article/155-alphabet-localization", article.getDataString());
    }

    @Test
    public void theContactPagesButtonWritesAMailToSupport() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.button_help)).performClick();
        // Item 4 of the help sections is the contact page, as the title assert on the next dialog
        // confirms.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(4);
        AlertDialog contact = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.help_dialog_contact_support_title), shadowOf(contact).getTitle().toString());
        // Item 2 of the contact page is the mail action, started after the click returns.
        shadowOf(contact).clickOnItem(2);
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        Intent mail = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto: data carries no address; the recipient goes in EXTRA_EMAIL, whose first
        // entry must be SUPPORT_ADDRESS.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(ContactAction.SUPPORT_ADDRESS, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void theUsagePageCountsTheYearsUseFromTheSystemsUsageEvents() {
        // Both apps are installed so their labels, Mail and Camera, can head their rows.
        TestApps.install(context, "com.example.mail", "Mail");
        TestApps.install(context, "com.example.camera", "Camera");
        // Events are placed relative to the real clock so they fall inside the current year the
        // screen counts.
        long now = System.currentTimeMillis();
        long minute = 60_000;
        // Events added to this shadow are what the app reads back when it queries
        // UsageStatsManager for usage events.
        ShadowUsageStatsManager usage = shadowOf(context.getSystemService(UsageStatsManager.class));
        // Screen time runs from SCREEN_INTERACTIVE at 60 minutes ago to SCREEN_NON_INTERACTIVE at
        // 2 minutes ago: 60 - 2 = 58.
        usage.addEvent("android", now - 60 * minute, UsageEvents.Event.SCREEN_INTERACTIVE);
        // Mail runs from resume to pause twice: 55 - 30 = 25 minutes, then 25 - 15 = 10 minutes.
        usage.addEvent("com.example.mail", now - 55 * minute, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.mail", now - 30 * minute, UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.mail", now - 25 * minute, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.mail", now - 15 * minute, UsageEvents.Event.ACTIVITY_PAUSED);
        // Camera runs from resume at 12 minutes ago to pause at 5 minutes ago: 12 - 5 = 7 minutes.
        usage.addEvent("com.example.camera", now - 12 * minute, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.camera", now - 5 * minute, UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("android", now - 2 * minute, UsageEvents.Event.SCREEN_NON_INTERACTIVE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.pref_usage_stats_title)).performClick();
        // The usage rows are built after the screen opens; more than two children means the total
        // row and both app rows are present.
        TestApps.idleUntil(() -> rows(settings).getChildCount() > 2);
        // The year is taken from the same YearHelper the screen uses, so the expected title
        // matches even at a year's turn.
        String year = String.valueOf(YearHelper.INSTANCE.currentYear());
        // The screen was on for 58 minutes; Mail was used 25 + 10 minutes, Camera 7.
        assertEquals(context.getString(R.string.your_phone_use_in_year_x, year) + "\n58:00", text(rows(settings), 0));
        // Durations read as minutes and seconds: 35 minutes shows as 35:00 and 7 as 07:00, on the
        // line after the app's label.
        assertEquals("Mail\n35:00", text(rows(settings), 1));
        assertEquals("Camera\n07:00", text(rows(settings), 2));
    }

    @Test
    public void switchingToTheLauncherWhileAnotherIsTheDefaultExplainsItAndSaysWhenItDidNotWork() {
        // Another home app answers the home button.
        TestApps.installOtherHome(context);
        // installOtherHome gives the home intent another answering app before the settings open,
        // so the launcher is not the default.
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = shown.get();
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        // The switch-launcher row lives on the advanced screen opened just before; it shows the
        // explanatory sheet after the click returns.
        row(settings, context.getString(R.string.pref_switch_launcher)).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.onboarding_select_as_default_dialog_title), shadowOf(sheet).getTitle().toString());
        // The sheet's positive button sends the user to the system's home-app settings.
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(settings.getApplication()).getNextStartedActivity().getAction());

        // Back in the settings, the other home app is still the default.
        shown.pause().resume();
        // On return the other app is still the default, so a new dialog replaces the sheet and its
        // title must be the failure one.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != sheet);
        assertEquals(context.getString(R.string.set_default_launcher_failed_to_set_dialog_title_v2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void oncePickedAsTheDefaultTheLauncherAsksWhetherToKeepIt() {
        // The default home app is whatever resolves this MAIN and HOME intent; the test edits its
        // matches below.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        TestApps.installOtherHome(context);
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = shown.get();
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        row(settings, context.getString(R.string.pref_switch_launcher)).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        // This intent is only consumed so the later peek waits for the next intent, the one the
        // keep dialog starts.
        shadowOf(settings.getApplication()).getNextStartedActivity();

        // The user picked the launcher as the home app, then asks to switch back.
        shadowOf(context.getPackageManager()).removeResolveInfosForIntent(homeIntent, "com.example.home");
        // Removing the other home's match and adding HomeActivity makes the home intent resolve to
        // the launcher, as if the user had picked it.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = context.getPackageName();
        launcher.activityInfo.name = HomeActivity.class.getName();
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(homeIntent, launcher);
        // Returning with the launcher as the resolved home shows the keep dialog instead of the
        // failure one.
        shown.pause().resume();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != sheet);
        AlertDialog keep = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.keep_new_default_launcher_dialog_title_v2), shadowOf(keep).getTitle().toString());
        // The negative button switches back, which sends the user to home settings again.
        keep.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(settings.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void theUsageBreakerTurnedOnSaysSoAndItsSheetTurnsItOff() {
        // With access allowed the switch turns on directly, without the permission and disclosure
        // chain.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.pref_category_productivity)).performClick();
        Switch breaker = (Switch) row(settings, context.getString(R.string.usage_breaker));
        breaker.performClick();
        String key = "dralalio.launcher.key.ENABLE_USAGE_BREAKER";
        // The preference is already true right after the click, so no wait is needed.
        assertTrue(prefs.getBoolean(key, false));
        AlertDialog enabled = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(enabled).getTitle().toString();
        // The confirmation title is checked to contain both the feature name and the enabled
        // wording, not to equal a fixed text.
        assertTrue(title.contains(context.getString(R.string.usage_breaker)) && title.contains(context.getString(R.string.state_enabled)));

        // Its OK opens the Usage Breaker's sheet: the leisure apps row and the feature's switch.
        enabled.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != enabled);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.usage_breaker), shadowOf(sheet).getTitle().toString());
        // The sheet's view is a ScrollView whose only child is the column of rows searched below.
        ViewGroup column = (ViewGroup) ((ScrollView) shadowOf(sheet).getView()).getChildAt(0);
        Switch toggle = null;
        boolean leisureApps = false;
        // Every Switch seen replaces toggle, so the last one in the column is the one tested.
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            // The Switch test must come first: Switch is itself a TextView, so the TextView branch
            // would otherwise also catch it.
            if (child instanceof Switch) {
                toggle = (Switch) child;
            } else if (child instanceof TextView) {
                // The |= keeps leisureApps true once any text row starts with the leisure apps
                // label.
                leisureApps |= ((TextView) child).getText().toString().startsWith(context.getString(R.string.select_leisure_apps));
            }
        }
        assertTrue(leisureApps);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The default true means a missing key does not end the wait; only a stored false does.
        TestApps.idleUntil(() -> !prefs.getBoolean(key, true));
        // The productivity screen's switch follows the preference turned off in the sheet.
        assertFalse(breaker.isChecked());
    }

    @Test
    public void thePrivacySettingsKeepTheAnalyticsSwitchFlipped() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Privacy settings sit under the advanced screen, so that row is opened first.
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        row(settings, context.getString(R.string.pref_privacy_settings)).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.pref_privacy_settings), shadowOf(dialog).getTitle().toString());
        ViewGroup column = (ViewGroup) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        String key = "dralalio.launcher.key.ANALYTICS";
        // The analytics switch is found by the start of its label, must start off, and is clicked
        // once.
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (row instanceof Switch && ((Switch) row).getText().toString().startsWith(context.getString(R.string.privacy_functional_analytics_title))) {
                assertFalse(((Switch) row).isChecked());
                row.performClick();
            }
        }
        // The flipped switch is saved through the dialog's positive button; the test waits for the
        // stored true and checks that the button also closed the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> prefs.getBoolean(key, false));
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean(key, false));
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's own uid and package, the mode the usage
     * breaker checks before turning on.
     */
    private void setUsageAccess(int mode) {
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /**
     * The current screen's view must be a ScrollView whose first child holds one view per row;
     * WeatherTest reuses these helpers.
     */
    static ViewGroup rows(SettingsActivity settings) {
        return (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
    }

    /**
     * The cast needs the row to be a TextView; switches pass because Switch extends TextView.
     */
    static String text(ViewGroup rows, int index) {
        return ((TextView) rows.getChildAt(index)).getText().toString();
    }

    /** The row of the screen shown whose title is title. */
    static View row(SettingsActivity settings, String title) {
        // Only the text before the first "\n" is compared, so rows whose second line shows a value
        // or count match by title alone; the first match wins and no match fails with the title
        // named.
        ViewGroup rows = rows(settings);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows, i).split("\n")[0].equals(title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + title);
    }
}
