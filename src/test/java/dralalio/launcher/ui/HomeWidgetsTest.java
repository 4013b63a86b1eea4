package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.widget.LinearLayout;

import app.core.CatalogDao;
import app.core.InitStatus;
import app.core.Worker2;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        AppWidgetProviderInfo weather = weatherWidget();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        shadowOf(widgets).addInstalledProvider(weather);
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Home's menu (a long press on home) offers the installed widgets; the user picks the weather widget.
        activity.findViewById(R.id.home_page).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Weather", picker.getListView().getAdapter().getItem(0).toString());
        shadowOf(picker).clickOnItem(0);
        LinearLayout shown = activity.findViewById(R.id.home_widgets);
        TestApps.idleUntil(() -> shown.getChildCount() == 1);
        assertTrue(shown.getChildAt(0) instanceof Worker2);
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        List<Integer> ids = widgetIds(rows);
        assertEquals(List.of(((Worker2) shown.getChildAt(0)).getAppWidgetId()), ids);

        // After a restore the system gives the widget a new id.
        int newId = ids.get(0) + 100;
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {ids.get(0)})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {newId}));
        TestApps.idleUntil(() -> widgetIds(rows).contains(newId));
        assertEquals(List.of(newId), widgetIds(rows));
    }

    @Test
    public void aRestoredWidgetItsAppNoLongerOffersIsSaidSoAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // A backup brought back a Widget row of the weather app, whose widget the system no longer has.
        CatalogDao rows = ((Database) GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Database.class), null, null)).catalogDao();
        Executors.newSingleThreadExecutor().submit(() -> rows.addWidget("com.example.weather", "com.example.weather.Widget", 0, 4242, 100, 80, "Weather")).get();
        Robolectric.buildActivity(HomeActivity.class).setup();

        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.backup_widget_failed_to_restore), shadowOf(failed).getTitle().toString());
        assertTrue(shadowOf(failed).getMessage().toString().contains("com.example.weather"));
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> widgetIds(rows).isEmpty());
        assertEquals(List.of(), widgetIds(rows));
    }

    /** The widget ids of the Widget rows, read off the main thread as Room asks. */
    private static List<Integer> widgetIds(CatalogDao rows) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> new ArrayList<>(rows.widgetIds().values())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A weather widget provider of this app's user, as home's menu lists it. */
    static AppWidgetProviderInfo weatherWidget() {
        AppWidgetProviderInfo weather = new AppWidgetProviderInfo();
        weather.provider = new ComponentName("com.example.weather", "com.example.weather.Widget");
        weather.providerInfo = new ActivityInfo();
        weather.providerInfo.packageName = "com.example.weather";
        weather.providerInfo.name = "com.example.weather.Widget";
        weather.providerInfo.nonLocalizedLabel = "Weather";
        weather.providerInfo.applicationInfo = new ApplicationInfo();
        weather.providerInfo.applicationInfo.uid = Process.myUid();
        return weather;
    }
}
