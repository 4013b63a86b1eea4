/*
 * Robolectric tests for the slash commands typed into home's search field, and for the wellbeing
 * surveys that one of them starts. startHome marks init as ready and builds a fresh HomeActivity
 * before each test. run types a command, submits it with the keyboard's search action, checks that
 * the confirmation dialog echoes it, and confirms. Each test then waits for the dialog,
 * preference, overlay window, clipboard text, broadcast or stored row the command produces.
 * Several of them fetch the Database, WidgetHost and NotificationSink from Koin's GlobalContext
 * with TypeKeys.of to see the effect. The helpers read widget and survey rows from the Room
 * database with raw SQL and turn them into short strings to compare.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.widget.LinearLayout;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.MenuController;
import app.core.NotificationEntry;
import app.core.NotificationSink;
import app.core.WidgetHost;
import app.core.WidgetHostImpl;
import app.core.Worker2;
import app.core.TypeKeys;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Secret commands typed into home's search field run once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SecretCommandsTest {
    /**
     * The app's default preferences file, the same one the launcher reads and writes, so commands'
     * effects show up here.
     */
    private SharedPreferences prefs;
    private HomeActivity activity;

    @Before
    public void startHome() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // Home screens of earlier tests stay in the process-wide tracker; the dialogs go to this one.
        ActivityTracker.activities.clear();
        // Stores 1 through InitStatus before the activity is built; the diagnostics test later
        // finds it as the local value of KEY_ACCEPTED_TERMS.
        new InitStatus(prefs).setReady(1);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Types the command into search, presses the keyboard's action key and confirms it. */
    private AlertDialog run(String command) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(command);
        // Submitting with IME_ACTION_SEARCH is what makes home treat the text as a command and ask
        // for confirmation.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The dialog must also be showing, not only be the latest one recorded.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation shows the command in its highlighted_text view; checking it ensures the
        // right dialog gets confirmed.
        assertEquals(command, ((TextView) confirm.findViewById(R.id.highlighted_text)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Callers wait for the latest dialog to differ from this one to find the command's own
        // result dialog.
        return confirm;
    }

    @Test
    public void aConfirmedCommandRunsItsAction() {
        // The text after the dot is the argument: "/fabchars.ab" stores "ab" as the custom
        // characters and sets the icon type to 3.
        run("/fabchars.ab");
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"));
        assertEquals("ab", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null));
        assertEquals(3, prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 0));
    }

    @Test
    public void aTextThatNamesNoCommandShowsItsError() {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText("/nosuchcommand");
        // An unknown command gets no confirmation; its error dialog's message is the error string
        // formatted with the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String text = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals(activity.getString(R.string.secret_command_dialog_error_message, "/nosuchcommand"), text);
    }

    @Test
    public void theDiagnosticsCommandShowsTheDumpOfTheStoredKeys() {
        AlertDialog confirm = run("/diagnostics");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) report.findViewById(android.R.id.message)).getText().toString();
        // Each stored key is dumped as "key: [Local: [v]], [Backend: [null]]"; the local 1 is the
        // value written by setReady(1) in startHome.
        assertTrue(text, text.contains(InitStatus.KEY_ACCEPTED_TERMS + ": [Local: [1]], [Backend: [null]]"));
    }

    @Test
    public void theArcadeCommandStartsAGameAndItsScoreBecomesTheHighScoreWhenTheTimeIsUp() {
        AlertDialog confirm = run("/arcade");
        ViewGroup home = activity.findViewById(R.id.home_content);
        // The game board is added as home_content's last child and is a MenuController; the wait
        // ends once it is there.
        TestApps.idleUntil(() -> home.getChildAt(home.getChildCount() - 1) instanceof MenuController);
        View board = home.getChildAt(home.getChildCount() - 1);
        // Twelve touches at one point; the assertions below expect them to count as a score of 12.
        for (int i = 0; i < 12; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        }
        // The new-high-score dialog only appears once the game's time is up, so the test waits for
        // a dialog other than the confirmation.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        ShadowAlertDialog shown = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("\ud83d\udcaa " + activity.getString(R.string.arcade_game_dialog_new_high_score_title), shown.getTitle().toString());
        assertEquals(activity.getString(R.string.arcade_game_dialog_new_high_score_text, 12), shown.getMessage().toString());
        // With no earlier value stored (default 0), the score of 12 becomes the stored high score.
        assertEquals(12, prefs.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0));
    }

    @Test
    public void theOverlayCommandShowsTheEventOverlayOverTheScreen() {
        // The shadow reports the overlay permission as granted, so the command can add its window.
        ShadowSettings.setCanDrawOverlays(true);
        run("/overlay");
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.DEBUG_EVENT_OVERLAY_ENABLED", false));
        WindowManager windows = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The overlay is found among the views on the application's WindowManager by its
        // TYPE_APPLICATION_OVERLAY window type.
        assertTrue(Shadow.<ShadowWindowManagerImpl>extract(windows).getViews().stream().anyMatch(view ->
                ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
    }

    @Test
    public void anEventLoggedWhileTheOverlayIsOnShowsOnIt() {
        ShadowSettings.setCanDrawOverlays(true);
        run("/overlay");
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.DEBUG_EVENT_OVERLAY_ENABLED", false));
        WindowManager windows = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        ViewGroup overlay = (ViewGroup) Shadow.<ShadowWindowManagerImpl>extract(windows).getViews().stream().filter(view ->
                ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY).findFirst().get();
        // The two button clicks are logged as events while the overlay is on, and the overlay then
        // gains a text line per event.
        activity.findViewById(R.id.home_fab).performClick();
        activity.findViewById(R.id.drawer_fab).performClick();
        TestApps.idleUntil(() -> overlay.getChildCount() > 0);
        String line = ((TextView) overlay.getChildAt(0)).getText().toString();
        // The overlay's first line must name the fab_click event.
        assertTrue(line, line.contains("event=fab_click"));
    }

    @Test
    public void theDebugDataCommandShowsTheStoredPreferences() {
        // commit writes synchronously, so the key is stored before the command dumps the
        // preferences.
        prefs.edit().putString("debug.sample", "kept").commit();
        AlertDialog confirm = run("/debugdata");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        String text = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Each preference appears as "key: value" in the dialog's message.
        assertTrue(text, text.contains("debug.sample: kept"));
    }

    @Test
    public void theMessageHubListsTheNotificationsShownNow() {
        // The listener is disconnected in the finally block, so a failing assertion still leaves
        // it disconnected.
        NotificationListener listener = TestNotifications.connect();
        try {
            TestNotifications.post(listener, "com.example.chat", new Notification.Builder(activity, "chats")
                    .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Alice").build());
            AlertDialog confirm = run("/messagehub");
            TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
            ShadowAlertDialog hub = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("Message Hub", hub.getTitle().toString());
            // The hub's message begins with the channel id "chats" of the posted notification.
            assertTrue(hub.getMessage().toString(), hub.getMessage().toString().startsWith("chats"));
        } finally {
            listener.onListenerDisconnected();
        }
    }

    @Test
    public void theDeepLinksCommandShowsTheDeepLinksCheck() {
        AlertDialog confirm = run("/deeplinks");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        // The host keeps no domain verification state for the launcher.
        ShadowAlertDialog check = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.deep_links_check_title), check.getTitle().toString());
        // The dialog's message is this text as the test asserts; see the comment above.
        assertEquals("UserState is null", check.getMessage().toString());
    }

    @Test
    public void theRemoteConfigCommandListsTheKeysTheLauncherReads() {
        AlertDialog confirm = run("/remoteconfig");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Remote config", sheet.getTitle().toString());
        // Each key's row tells its remote value (none: remote config has no server here), then the local one.
        assertTrue(java.util.Arrays.stream(sheet.getItems()).anyMatch(item -> item.toString().startsWith("invite_reward_trial_days\n<unset>\n")));
    }

    @Test
    public void theCopyButtonOfADebugTextDialogPutsItsTextOnTheClipboard() {
        AlertDialog confirm = run("/migration");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the migration dialog copies its text to the clipboard.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        TestApps.idleUntil(clipboard::hasPrimaryClip);
        // The copied text is the dialog's full text, the two "name: value" lines joined by a
        // newline.
        assertEquals("App Version: 1627\nMigration Version: 0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aWellbeingCheckInAfterOptingInAsksThePhoneSatisfactionSurveyAndStoresTheAnswer() {
        // The home tip opens an invitation; its positive button opts in and stores
        // WELLBEING_OPTED_IN as true.
        activity.findViewById(R.id.wellbeing_survey_tip).performClick();
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        invitation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.WELLBEING_OPTED_IN"));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", false));
        // Opted in, the app usage tracking is asked for; not now.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != invitation);
        // The negative button declines the usage-tracking request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog confirm = run("/wellbeing");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        ListView satisfaction = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(activity.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), satisfaction.getItemAtPosition(4));
        // Position 4 of the satisfaction list is the "satisfied" option checked just above.
        satisfaction.performItemClick(null, 4, 4);
        // The Room database comes from Koin, so the test reads the same instance the launcher
        // wrote to.
        androidx.room.RoomDatabase database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        TestApps.idleUntil(() -> HomeFunTest.answers(database).length() > 0);
        // HomeFunTest.answers gives "reference:answer ordinal", so one stored answer reads "0:"
        // plus SATISFIED's ordinal.
        assertEquals("0:" + dralalio.launcher.usage.survey.SurveyResponseType.SATISFIED.ordinal(), HomeFunTest.answers(database));
        // Once the user has opted in, the tip view is gone from home.
        assertFalse(activity.findViewById(R.id.wellbeing_survey_tip) != null);
    }
    @Test
    public void aWellbeingCheckInAsksWhichOfTheWeeksMostUsedAppsAreUsedTooMuchAndStoresTheAnswers() {
        String chat = TestApps.install(activity, "com.example.chat", "Chat").getLabel().toString();
        String news = TestApps.install(activity, "com.example.news", "News").getLabel().toString();
        // Usage spans: news runs from now-7,200,000 to now-6,600,000 (600,000 ms, 10 min) and chat
        // from now-3,600,000 to now-1,800,000 (1,800,000 ms, 30 min), so chat ranks first.
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = org.robolectric.Shadows.shadowOf(activity.getSystemService(UsageStatsManager.class));
        usage.addEvent("com.example.news", now - 7_200_000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.news", now - 6_600_000, UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("com.example.chat", now - 3_600_000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.chat", now - 1_800_000, UsageEvents.Event.ACTIVITY_PAUSED);
        // apply updates the in-memory preferences at once, so the command sees the opt-in even
        // before the disk write.
        prefs.edit().putBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true).apply();
        AlertDialog confirm = run("/wellbeing");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog satisfaction = ShadowAlertDialog.getLatestAlertDialog();
        // Answering the satisfaction question leads to the next dialog, which asks about the
        // week's apps.
        satisfaction.getListView().performItemClick(null, 4, 4);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != satisfaction);

        // The apps of the week, most used first, with their time.
        AlertDialog unwanted = ShadowAlertDialog.getLatestAlertDialog();
        ListView apps = unwanted.getListView();
        // Both apps with usage are listed, most used first, each label followed by a newline and
        // its time.
        assertEquals(2, apps.getCount());
        assertTrue(apps.getItemAtPosition(0).toString().startsWith(chat + "\n"));
        assertTrue(apps.getItemAtPosition(1).toString().startsWith(news + "\n"));
        // Only chat is checked; on confirming, checked apps are stored as YES and the others as
        // NO.
        apps.performItemClick(null, 0, 0);
        unwanted.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        androidx.room.RoomDatabase database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        TestApps.idleUntil(() -> unwantedUse(database).length() > 0);
        assertEquals("com.example.chat:YES com.example.news:NO ", unwantedUse(database));
    }

    @Test
    public void stoppingTheSurveysAtAWellbeingCheckInLeavesTheInitiative() {
        prefs.edit().putBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true).apply();
        AlertDialog confirm = run("/wellbeing");
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button stops the surveys, and the dialog that follows is confirmed with its
        // positive button.
        question.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != question);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The default is true, so the wait ends only once false is actually stored.
        TestApps.idleUntil(() -> !prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true));
        assertFalse(prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", true));
    }

    @Test
    public void theWidgetAndNotificationCommandsReachHomesWidgetsAndNotifications() {
        // A weather widget on home, added from home's menu.
        AppWidgetProviderInfo weather = HomeWidgetsTest.weatherWidget();
        // Registers the weather provider and allows binding, so adding it to home needs no extra
        // permission step.
        shadowOf(AppWidgetManager.getInstance(activity)).addInstalledProvider(weather);
        shadowOf(AppWidgetManager.getInstance(activity)).setAllowedToBindAppWidgets(true);
        // A long press on the home page opens its menu; the first item of that dialog and then of
        // the next one adds the weather widget.
        activity.findViewById(R.id.home_page).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        LinearLayout widgets = activity.findViewById(R.id.home_widgets);
        TestApps.idleUntil(() -> widgets.getChildCount() == 1);
        // The widget's view on home is a Worker2, which gives the id the update broadcasts are
        // matched against.
        int widgetId = ((Worker2) widgets.getChildAt(0)).getAppWidgetId();

        // Its provider is asked to update it.
        run("/rebindwidgets");
        // Exactly one update broadcast for this widget is expected after the rebind command.
        TestApps.idleUntil(() -> updateRequests(widgetId) == 1);
        assertEquals(1, updateRequests(widgetId));

        // Read again, the widget takes the width given (and, with "l", the wide option).
        run("/widgetrefresh");
        WidgetHostImpl host = GlobalContext.INSTANCE.get().get(TypeKeys.of(WidgetHost.class), null, null);
        // The host state must list the widget before it is resized, or the width command would
        // find nothing.
        TestApps.idleUntil(() -> host.getState().getWidgets().size() == 1);
        // "/widgetwidth.300.l" sets the width to 300, and "l" sets the wide bit, which reads back
        // as 64 through flags & 64, giving "300 64".
        run("/widgetwidth.300.l");
        androidx.room.RoomDatabase database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        TestApps.idleUntil(() -> "300 64".equals(widgetSize(database)));
        assertEquals("300 64", widgetSize(database));

        // The notifications shown now are delivered again.
        NotificationListener listener = TestNotifications.connect();
        try {
            TestNotifications.post(listener, "com.example.chat", new Notification.Builder(activity, "chats")
                    .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Alice").build());
            run("/replaynotifications");
            NotificationSink sink = GlobalContext.INSTANCE.get().get(TypeKeys.of(NotificationSink.class), null, null);
            TestApps.idleUntil(() -> !sink.getDelivered().getValue().isEmpty());
            // The replayed notification reaches the sink's delivered list with its original
            // package.
            assertEquals("com.example.chat", ((NotificationEntry) sink.getDelivered().getValue().get(0)).statusBarNotification.getPackageName());
        } finally {
            listener.onListenerDisconnected();
        }
    }

    /** The update broadcasts sent to the weather widget's provider for {@code widgetId}. */
    private long updateRequests(int widgetId) {
        // Counts ACTION_APPWIDGET_UPDATE broadcasts to com.example.weather whose id array is
        // exactly {widgetId}; broadcasts with other or more ids are not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(intent ->
                AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                        && "com.example.weather".equals(intent.getComponent().getPackageName())
                        && java.util.Arrays.equals(new int[] {widgetId}, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))).count();
    }

    /** The width and the wide option of the Widget row. */
    private static String widgetSize(androidx.room.RoomDatabase database) {
        // flags & 64 keeps a single bit, so the second column is either 0 or 64.
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT width, flags & 64 FROM Widget")) {
            // Reads the first row only and returns null while the table is empty, which keeps the
            // caller's equals check false.
            return cursor.moveToNext() ? cursor.getInt(0) + " " + cursor.getInt(1) : null;
        }
    }

    /** The stored unwanted-use answers, as package and answer. */
    private static String unwantedUse(androidx.room.RoomDatabase database) {
        StringBuilder answers = new StringBuilder();
        // Keeps only UNWANTED_APP_USE rows, matched by the enum's ordinal, and sorts them by
        // question_reference (the package name) so the order is stable.
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT question_reference, answer FROM Survey WHERE question_type = ? ORDER BY question_reference",
                new Object[] {SurveyQuestionType.UNWANTED_APP_USE.ordinal()})) {
            while (cursor.moveToNext()) {
                // Answers are stored as ordinals and mapped back with SurveyResponseType.values();
                // each entry ends with a space, hence the expected string's trailing space.
                answers.append(cursor.getString(0)).append(':').append(SurveyResponseType.values()[cursor.getInt(1)]).append(' ');
            }
        }
        return answers.toString();
    }
}
