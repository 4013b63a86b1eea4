/*
 * Robolectric tests that mark the app ready, install two test apps labelled Mail and Camera, start
 * HomeActivity and open the drawer with the home button, then act on an app through the dialog its
 * long press opens. The action helper finds the drawer row by its content description and the
 * action by its visible title, then clicks it. Results are checked in the view tree, in the
 * intents handed to the shadow application, and in the Database taken from the Koin global
 * container. Every test depends on the setup having waited until the drawer shows both apps.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.os.Looper;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEntity;
import app.core.InitStatus;
import app.core.ServiceLocator;
import app.core.UpdateAppsTask;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A long press on an app of the drawer opens its details; their actions work on the app. */
@RunWith(RobolectricTestRunner.class)
public class ItemActionsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private HomeActivity activity;
    /**
     * Labels as the test package manager reports them; they are used to find drawer rows and to
     * compare drawer contents.
     */
    private String mail;
    private String camera;

    @Before
    public void openDrawer() {
        // Written to the preferences file named after the package plus "_preferences" before the
        // activity is built, so the ready state is already stored when HomeActivity sets up.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        mail = TestApps.install(context, "com.example.mail", "Mail").getLabel().toString();
        camera = TestApps.install(context, "com.example.camera", "Camera").getLabel().toString();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // action only searches the rows currently laid out, so the wait also needs at least one
        // attached child, not just both labels.
        TestApps.idleUntil(() -> drawer().size() == 2 && list.getChildCount() > 0);
    }

    @Test
    public void favouriteAndHideAreTheDetailsActions() throws Exception {
        action(mail, R.string.app_options_favorites_add);
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView favorites = activity.findViewById(R.id.favorites_list);
        // The favorites list fills asynchronously, so the test polls for its single child before
        // reading the label.
        TestApps.idleUntil(() -> favorites.getChildCount() == 1);
        assertEquals(mail, ((TextView) favorites.getChildAt(0).findViewById(R.id.item_label)).getText().toString());

        // The drawer is reopened because action looks for rows in apps_list.
        activity.findViewById(R.id.home_fab).performClick();

        action(camera, R.string.app_options_app_list_blacklist_add);
        // Hiding asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> !drawer().contains(camera));
        assertEquals(List.of(mail), drawer());
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        // submit().get() blocks until the lookup finishes and rethrows its failure wrapped, which
        // the throws clause lets through; the row is keyed by package, activity class name and 0.
        AppEntity row = Executors.newSingleThreadExecutor()
                .submit(() -> database.rowDao().find("com.example.camera", "com.example.camera.Main", 0)).get();
        // flags is a bit set, so only the FLAG_HIDDEN bit is tested and other bits may be set.
        assertTrue((row.flags & UpdateAppsTask.FLAG_HIDDEN) != 0);
    }

    @Test
    public void muteAndUnmuteTheAppsNotifications() {
        // Muting adds one entry keyed by the package name, and the remove action empties the list
        // again; the check runs with no idling.
        action(mail, R.string.app_options_mute_blacklist_add);
        List<app.core.ShortcutInfo3> muted = database().itemStore().mutedBlacklist.getItems();
        assertEquals(1, muted.size());
        assertEquals("com.example.mail", muted.get(0).packageName);
        action(mail, R.string.app_options_mute_blacklist_remove);
        assertTrue(database().itemStore().mutedBlacklist.getItems().isEmpty());
    }

    @Test
    public void renameStoresTheLabelTheDrawerShows() {
        action(mail, R.string.item_rename);
        // The rename dialog replaces the details dialog, so the wait ends when the latest dialog
        // no longer has the actions container.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_details_actions) == null);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.edit_text)).setText("Letters");
        // Clicking the negative button stores the name, as the drawer check that follows shows.
        rename.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> drawer().contains("Letters"));
        // Camera stays first, and Letters takes the place Mail held.
        assertEquals(List.of(camera, "Letters"), drawer());
    }

    @Test
    public void aNameOfOnlySpacesIsRefusedAsItIsTyped() {
        action(mail, R.string.item_rename);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_details_actions) == null);
        EditText field = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_text);
        field.setText("   ");
        // The error appears as soon as the text changes, with no looper idling, and clears for a
        // valid name.
        assertTrue(field.getError() != null);
        field.setText("Letters");
        assertEquals(null, field.getError());
    }

    @Test
    public void appInfoOpensTheSystemsDetailsOfTheApp() {
        action(mail, R.string.app_options_info);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The settings intent names the app with a package: URI.
        assertEquals("package:com.example.mail", started.getDataString());
    }

    @Test
    public void playStoreAndUsageStatsStartTheirPages() {
        action(mail, R.string.app_options_play_store);
        Intent store = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.mail", store.getDataString());
        action(mail, R.string.app_options_usage_stats);
        // getNextStartedActivity hands out started intents in order and consumes them, so this
        // returns the one after the store page.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(context).getNextStartedActivity().getAction());
    }

    @Test
    public void unpaidTheProToggleTellsOfAProFeatureAndSwitchesNothing() {
        action(mail, R.string.app_options_pro_toggle);
        String discovered = context.getString(R.string.pro_feature_discovered);
        // The notice comes after the action asynchronously, so the test polls the latest dialog's
        // title.
        TestApps.idleUntil(() -> discovered.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(discovered, String.valueOf(shadowOf(notice).getTitle()));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper, so it is idled before checking isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertTrue(database().itemStore().toggledItems.getItems().isEmpty());
    }

    @Test
    public void categoryIsStoredAndTheApkCopied() throws Exception {
        action(mail, R.string.app_options_add_to_category);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_details_actions) == null);
        // Item 6 is the seventh entry, and it sets bit 6 of the categories mask: 1L << 6 is 64.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        // The category write happens off the UI, so row() is polled until the mask is nonzero.
        TestApps.idleUntil(() -> row().categories != 0);
        assertEquals(1L << 6, row().categories);

        File apk = File.createTempFile("mail", ".apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        // The extract action reads the APK path from publicSourceDir, so pointing it at a
        // three-byte temp file gives a known copy to compare.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.mail").applicationInfo.publicSourceDir = apk.getPath();
        action(mail, R.string.app_options_extract_apk);
        File copy = new File(context.getExternalFilesDir("apks"), "com.example.mail.apk");
        // The copy is named after the package in the external "apks" directory and is polled until
        // all three bytes are there.
        TestApps.idleUntil(() -> copy.length() == 3);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    private Database database() {
        // Koin lookup by the ServiceLocator key with no qualifier and no parameters.
        return (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
    }

    /** Mail's App row, read off the main thread. */
    private AppEntity row() {
        Database database = database();
        // Failures become AssertionError so that lambdas passed to idleUntil can call this without
        // handling checked exceptions.
        java.util.concurrent.FutureTask<AppEntity> find = new java.util.concurrent.FutureTask<>(
                () -> database.rowDao().find("com.example.mail", "com.example.mail.Main", 0));
        new Thread(find).start();
        try {
            return find.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Long-presses the app in the drawer and taps the action row with this title in its details. */
    private void action(String app, int title) {
        RecyclerView list = activity.findViewById(R.id.apps_list);
        View row = null;
        // Every child is checked and the last match wins; with no match row stays null and
        // performLongClick throws, failing the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (app.equals(String.valueOf(child.getContentDescription()))) {
                row = child;
            }
        }
        assertTrue(row.performLongClick());
        // The latest dialog is the details dialog opened by the long press.
        ViewGroup actions = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_details_actions);
        String text = context.getString(title);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View child = actions.getChildAt(i);
            // Plain action rows are TextViews themselves; other rows keep their title in
            // item_details_toggle_title.
            TextView label = child instanceof TextView ? (TextView) child : child.findViewById(R.id.item_details_toggle_title);
            if (label.getText().toString().equals(text)) {
                actions.getChildAt(i).performClick();
                return;
            }
        }
        // Always fails, reporting the title that no row carried.
        assertFalse("no action " + text, true);
    }

    private List<String> drawer() {
        // Labels in the order the drawer lays them out.
        return AppListTests.labels(activity.findViewById(R.id.apps_list));
    }
}
