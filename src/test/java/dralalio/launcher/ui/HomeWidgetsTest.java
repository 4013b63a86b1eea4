/*
 * Tests home's app widgets from picking to restore. A widget can be picked from home's long-press
 * menu or reached through the settings' add-widget row; it follows a new id after a restore
 * broadcast; a restored widget whose provider is gone is dropped; and two widgets can be stacked.
 * Providers are built by widget() and installed on Robolectric's AppWidgetManager shadow with
 * binding allowed. Rows are seeded or read through the catalog DAO of the Database that Koin
 * holds. DAO calls run on single-thread executors, while views and dialogs are driven on the main
 * thread and waited for with TestApps.idleUntil. widgetIds is the shared check that compares the
 * stored widget ids with the Worker2 views home shows.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.CatalogDao;
import app.core.InitStatus;
import app.core.WidgetStack;
import app.core.Worker2;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    @Test
    public void widgetPickedOnHomeIsStoredShownAndFollowsItsNewIdAfterARestore() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // One fake provider, so the picker's first item is the weather widget.
        AppWidgetProviderInfo weather = weatherWidget();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        shadowOf(widgets).addInstalledProvider(weather);
        // With binding allowed, bindAppWidgetIdIfAllowed on the shadow succeeds without a
        // permission prompt.
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Home's menu (a long press on home) offers the installed widgets; the user picks the weather widget.
        activity.findViewById(R.id.home_page).performLongClick();
        // Item 0 of the long-press menu is expected to open the widget picker, which is read next
        // as the latest dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Weather", picker.getListView().getAdapter().getItem(0).toString());
        shadowOf(picker).clickOnItem(0);
        LinearLayout shown = activity.findViewById(R.id.home_widgets);
        // The widget view is added asynchronously after the pick.
        TestApps.idleUntil(() -> shown.getChildCount() == 1);
        assertTrue(shown.getChildAt(0) instanceof Worker2);
        // Here the Koin key is the Kotlin class of Database; the DAO is queried off the main
        // thread inside widgetIds.
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        List<Integer> ids = widgetIds(rows);
        // The stored ids must be exactly the shown view's id, so no extra row was written.
        assertEquals(List.of(((Worker2) shown.getChildAt(0)).getAppWidgetId()), ids);

        // After a restore the system gives the widget a new id.
        int newId = ids.get(0) + 100;
        // The restore broadcast pairs old and new ids by index: the id at
        // EXTRA_APPWIDGET_OLD_IDS[0] becomes the one at EXTRA_APPWIDGET_IDS[0]. If the first id
        // was 1, the new one is 101.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {ids.get(0)})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {newId}));
        // The row is updated asynchronously after the broadcast.
        TestApps.idleUntil(() -> widgetIds(rows).contains(newId));
        // The old id is gone and no second row was added.
        assertEquals(List.of(newId), widgetIds(rows));
    }

    @Test
    public void theFeaturesScreensAddWidgetLeadsBackToHomeWhoseWidgetPickerAddsIt() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        shadowOf(widgets).addInstalledProvider(weatherWidget());
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Settings is built while home exists; home is then paused and stopped so it sits in the
        // background, as it does behind Settings.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        home.pause().stop();

        // Settings > Features > Add widget leads back to home, which offers the installed widgets.
        settingsRow(settings, context.getString(R.string.pref_category_productivity)).performClick();
        // The productivity category row opens the screen that holds the add-widget row.
        settingsRow(settings, context.getString(R.string.pref_custom_widget_add)).performClick();
        // The intent Settings started is delivered to the existing home through newIntent, and
        // home is brought back to the front. The picker is expected to be the latest dialog right
        // after resume.
        home.newIntent(shadowOf(settings).getNextStartedActivity()).restart().start().resume();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Weather", picker.getListView().getAdapter().getItem(0).toString());
        shadowOf(picker).clickOnItem(0);
        LinearLayout shown = home.get().findViewById(R.id.home_widgets);
        TestApps.idleUntil(() -> shown.getChildCount() == 1);
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        assertEquals(List.of(((Worker2) shown.getChildAt(0)).getAppWidgetId()), widgetIds(rows));
    }

    /** The row of the settings screen shown whose title is title. */
    static View settingsRow(SettingsActivity settings, String title) {
        // Expects settings.screenHolder.view to be a ScrollView whose first child holds the rows,
        // each of them a TextView.
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's text may be a title followed by a newline and a summary; only the part
            // before the first newline is compared.
            if (((TextView) rows.getChildAt(i)).getText().toString().split("\n")[0].equals(title)) {
                return rows.getChildAt(i);
            }
        }
        // An AssertionError naming the title is thrown when no row matches.
        throw new AssertionError("No row " + title);
    }

    @Test
    public void aRestoredStackedWidgetItsAppNoLongerOffersIsSaidSoAndRemovedFromItsStack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        // A backup brought back a stack of a clock widget (id 43) and the weather app's widget, which the system no longer has.
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        // Only the clock's provider is installed; the weather package has none, so its restored
        // row cannot be shown.
        shadowOf(widgets).addInstalledProvider(widget("com.example.clock", "Clock"));
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        // Id 43 is bound to the clock provider, so the clock's row has a live widget.
        widgets.bindAppWidgetIdIfAllowed(43, widget("com.example.clock", "Clock").provider);
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        // Rows are inserted off the main thread, and their generated row ids are kept for the
        // stack entry below.
        long clock = Executors.newSingleThreadExecutor().submit(() -> rows.addWidget("com.example.clock", "com.example.clock.Widget", 0, 43, 100, 80, "Clock")).get();
        // The weather row names widget id 4242, which was never bound.
        long weather = Executors.newSingleThreadExecutor().submit(() -> rows.addWidget("com.example.weather", "com.example.weather.Widget", 0, 4242, 100, 80, "Weather")).get();
        // One stack entry joins the two row ids with a comma; for rows 1 and 2 it is "1,2".
        prefs.edit().putStringSet("dralalio.launcher.key.WIDGET_STACKS", java.util.Set.of(clock + "," + weather)).apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Building home finds the weather row and shows the failure dialog asynchronously.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.backup_widget_failed_to_restore), shadowOf(failed).getTitle().toString());
        assertTrue(shadowOf(failed).getMessage().toString().contains("com.example.weather"));
        // Confirming the dialog deletes the weather row, which leaves only the clock's id 43.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> widgetIds(rows).size() == 1);
        assertEquals(List.of(43), widgetIds(rows));

        // A clock widget added next (its row takes the removed row's id) shows on its own beside the first.
        home.findViewById(R.id.home_page).performLongClick();
        // The first click opens the picker from the menu; the second picks item 0, the clock, the
        // one installed provider.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        LinearLayout shown = home.findViewById(R.id.home_widgets);
        // Two rows and two views directly under home_widgets, not inside a WidgetStack, so the new
        // widget did not join the old stack.
        TestApps.idleUntil(() -> widgetIds(rows).size() == 2 && shown.getChildCount() == 2);
        assertTrue(shown.getChildAt(0) instanceof Worker2);
        assertTrue(shown.getChildAt(1) instanceof Worker2);
    }

    @Test
    public void aLongPressOnAWidgetStacksTheWidgetPickedNextWithIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        // The user has scored 12 in the arcade game, which unlocks the widget stack.
        prefs.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 12).apply();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        shadowOf(widgets).addInstalledProvider(weatherWidget());
        shadowOf(widgets).addInstalledProvider(widget("com.example.clock", "Clock"));
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        // Home already shows the weather widget (id 41).
        widgets.bindAppWidgetIdIfAllowed(41, weatherWidget().provider);
        // Id 41 is bound before the row is written and home is built, so the seeded row has a live
        // widget to show.
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        // get() blocks until the row is written, so home reads it on setup.
        Executors.newSingleThreadExecutor().submit(() -> rows.addWidget("com.example.weather", "com.example.weather.Widget", 0, 41, 100, 80, "Weather")).get();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout shown = activity.findViewById(R.id.home_widgets);
        TestApps.idleUntil(() -> shown.getChildCount() == 1);

        // A long press on the widget opens the stack sheet; its positive button leads on to
        // picking the second widget.
        shown.getChildAt(0).performLongClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.widget_stack_create_dialog_title), shadowOf(sheet).getTitle().toString());
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the picker opened by the click become the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 is checked to be the clock before it is clicked.
        assertEquals("Clock", picker.getListView().getAdapter().getItem(1).toString());
        shadowOf(picker).clickOnItem(1);

        // Home shows one stack of the two widgets, the weather widget in front.
        TestApps.idleUntil(() -> shown.getChildCount() == 1 && shown.getChildAt(0) instanceof WidgetStack
                && ((ViewGroup) shown.getChildAt(0)).getChildCount() == 2);
        ViewGroup stack = (ViewGroup) shown.getChildAt(0);
        // Child order follows the picks: the widget already on home is child 0 and visible, and
        // the added one is child 1 and invisible.
        assertEquals("com.example.weather", ((Worker2) stack.getChildAt(0)).getAppWidgetInfo().provider.getPackageName());
        assertEquals(View.VISIBLE, stack.getChildAt(0).getVisibility());
        assertEquals("com.example.clock", ((Worker2) stack.getChildAt(1)).getAppWidgetInfo().provider.getPackageName());
        assertEquals(View.INVISIBLE, stack.getChildAt(1).getVisibility());

        // A swipe to the left brings the clock widget to the front.
        long start = SystemClock.uptimeMillis();
        // The drag runs from x 300 through 150 to 10 at y 50, which is 290 px to the left in 40
        // ms. The events go straight to the stack view.
        stack.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 300, 50, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 150, 50, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 10, 50, 0));
        // The swap is checked with no wait, so it must happen while the touch events are
        // dispatched.
        assertEquals(View.VISIBLE, stack.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, stack.getChildAt(0).getVisibility());
    }

    /** The widget ids of the Widget rows, read off the main thread as Room asks. */
    private static List<Integer> widgetIds(CatalogDao rows) {
        try {
            // widgetIds() returns a map, and its values, the widget ids, are copied into a list in
            // the map's iteration order. Each call makes a new executor, and get() blocks until
            // the query returns.
            return Executors.newSingleThreadExecutor().submit(() -> new ArrayList<>(rows.widgetIds().values())).get();
        } catch (Exception e) {
            // Any failure or interruption becomes an AssertionError, so callers need not declare
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** A weather widget provider of this app's user, as home's menu lists it. */
    static AppWidgetProviderInfo weatherWidget() {
        return widget("com.example.weather", "Weather");
    }

    /** The widget provider of app packageName labelled label, of this app's user. */
    private static AppWidgetProviderInfo widget(String packageName, String label) {
        // Only the fields set here are filled: provider, and providerInfo with package, class
        // name, nonLocalizedLabel (the text the picker lists) and an ApplicationInfo whose uid is
        // Process.myUid().
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        // The class is packageName + ".Widget", for example com.example.clock.Widget, the same
        // class name the seeded rows use.
        widget.provider = new ComponentName(packageName, packageName + ".Widget");
        widget.providerInfo = new ActivityInfo();
        widget.providerInfo.packageName = packageName;
        widget.providerInfo.name = packageName + ".Widget";
        widget.providerInfo.nonLocalizedLabel = label;
        widget.providerInfo.applicationInfo = new ApplicationInfo();
        widget.providerInfo.applicationInfo.uid = Process.myUid();
        return widget;
    }
}
