/*
 * Drives home's favourites sheet through the UI, which is opened by a long press on home's
 * favourites list. The tests cover picking and dragging favourites into order, making and deleting
 * a folder, adding a shortcut of a picked app, and showing a hidden app again. Each test starts
 * from a fresh home made in startHome, which also installs Mail and Camera. The helpers row and
 * rows find rows by the text of their labels, so the tests never depend on the adapters. Stored
 * results are read back through the Database taken from the Koin global context.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A long press on home's favourites opens the favourites sheet; its hidden-apps menu shows apps again. */
// Native graphics, so that a label's glyphs are found and LauncherActivityInfo.getLabel() keeps the installed label.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesSheetTest {
    /**
     * Robolectric's application, used for resources, preferences, system services and the test app
     * installs.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private HomeActivity activity;
    private String mail;
    private String camera;
    /**
     * Label of the dynamic shortcut that pickShortcut publishes for Mail; home shows a picked
     * shortcut under this same label.
     */
    private final String compose = "Compose";

    @Before
    public void startHome() {
        // Marks the start as ready in the default preferences file, so home skips the first-start
        // terms screen that HomeActivityTest drives.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        mail = "Mail";
        camera = "Camera";
        TestApps.install(context, "com.example.mail", mail);
        TestApps.install(context, "com.example.camera", camera);
        // Home is built only after both apps are installed, so its first load already sees them.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // A screen tall enough to show home's tiles and both favourites.
    @Test
    @Config(qualifiers = "h800dp")
    public void pickedFavouritesDraggedIntoOrderShowOnHome() {
        // A newly picked app moves up to sit right after the row at index 0, in pick order: Mail
        // to index 1, then Camera to index 2.
        RecyclerView sheet = openSheet();
        row(sheet, mail).performClick();
        TestApps.idleUntil(() -> rows(sheet).indexOf(mail) == 1);
        row(sheet, camera).performClick();
        TestApps.idleUntil(() -> rows(sheet).indexOf(camera) == 2);

        // Drags the mail row (the first) below the camera row.
        View from = row(sheet, mail);
        View to = row(sheet, camera);
        // The press lands in the centre of the Mail row, and the finger is released 90% of the way
        // down the Camera row, which is below Camera's midpoint.
        float x = from.getX() + from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        float below = to.getY() + to.getHeight() * 0.9f;
        long now = SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the finger still for a second makes the press a long press, which starts the
        // drag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The list takes the first move over; the next one moves the row.
        for (int step = 1; step <= 2; step++) {
            // Move times are now+1050 and now+1100 ms, after the held second and before the
            // release at now+1200.
            sheet.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 + step * 50, MotionEvent.ACTION_MOVE, x, below, 0));
        }
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, x, below, 0));
        TestApps.idleUntil(() -> rows(sheet).indexOf(camera) < rows(sheet).indexOf(mail));

        // Confirming the sheet saves the picked favourites; home's list then shows them in the
        // dragged order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView favorites = activity.findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> rows(favorites).size() == 2);
        assertEquals(List.of(camera, mail), rows(favorites));

        // A long press on a favourite opens the sheet again, the favourites first.
        AlertDialog picked = ShadowAlertDialog.getLatestAlertDialog();
        // performLongClick returns true only if a listener handled the press, and a handled press
        // must also have opened a new dialog.
        assertTrue(row(favorites, mail).performLongClick());
        assertNotSame(picked, ShadowAlertDialog.getLatestAlertDialog());
        RecyclerView again = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        TestApps.idleUntil(() -> rows(again).indexOf(mail) == 2);
        // Indices 1 and 2 hold the favourites, right after the sheet's first row.
        assertEquals(List.of(camera, mail), rows(again).subList(1, 3));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aFolderMadeFromTheSheetHoldsThePickedAppsAndIsDeleted() {
        RecyclerView sheet = openSheet();
        AlertDialog favourites = ShadowAlertDialog.getLatestAlertDialog();
        // The create-folder row may be bound after the app rows, so the test waits for it before
        // clicking.
        TestApps.idleUntil(() -> row(sheet, context.getString(R.string.pop_up_folder_create)) != null);
        row(sheet, context.getString(R.string.pop_up_folder_create)).performClick();
        // Creating a folder opens its own sheet on top of the favourites sheet, which stays open
        // to be confirmed later.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != favourites);
        RecyclerView folderSheet = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        TestApps.idleUntil(() -> row(folderSheet, mail) != null);
        row(folderSheet, mail).performClick();
        TestApps.idleUntil(() -> rows(folderSheet).indexOf(mail) == 1);
        row(folderSheet, camera).performClick();
        TestApps.idleUntil(() -> rows(folderSheet).indexOf(camera) == 2);
        // The folder sheet is confirmed first and the favourites sheet second, so the new folder
        // is part of what the favourites sheet saves.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        favourites.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView home = activity.findViewById(R.id.favorites_list);
        // The folder is named after its apps in pick order, joined by a comma and a space: "Mail,
        // Camera".
        String folder = mail + ", " + camera;
        // Waits for both the home row and the stored folder rows, since either can appear first.
        TestApps.idleUntil(() -> rows(home).contains(folder) && folderRows() == 2);
        assertEquals(List.of(folder), rows(home));
        assertEquals(2, folderRows());
        // Home started again shows the folder kept.
        RecyclerView again = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> rows(again).contains(folder));
        assertEquals(List.of(folder), rows(again));
        row(home, folder).performClick();
        // Tapping the folder opens a details dialog whose actions are its apps in order, followed
        // by the delete action.
        ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(R.id.item_details_actions);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < actions.getChildCount(); i++) {
            texts.add(((TextView) actions.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of(mail, camera, context.getString(R.string.folder_delete)), texts);

        // Child 2 is the delete action, after the two app rows.
        actions.getChildAt(2).performClick();
        TestApps.idleUntil(() -> rows(home).isEmpty());
        assertEquals(List.of(), rows(home));
        // Deleting removes the folder's Feed rows as well as its home row.
        assertEquals(0, folderRows());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void moreShortcutsSelectedInTheSheetStayAfterItsPickedApps() throws Exception {
        RecyclerView sheet = openSheet();
        row(sheet, mail).performClick();
        TestApps.idleUntil(() -> rows(sheet).indexOf(mail) == 1);
        AlertDialog favourites = ShadowAlertDialog.getLatestAlertDialog();
        // Mail has to be picked before its shortcut, so that the shortcut lands after it on home.
        pickShortcut(sheet, R.string.app_options_select_more_shortcuts);
        favourites.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView home = activity.findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> rows(home).size() == 2);
        assertEquals(List.of(mail, compose), rows(home));
        // The shortcut picked is stored.
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        long user = context.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        // The stored listing is looked up by package, shortcut id and the user's serial number, on
        // a separate thread whose result get() waits for.
        assertEquals(compose, Executors.newSingleThreadExecutor().submit(() -> database.listingDao().find("com.example.mail", "compose", user).label).get());
    }

    /** Mail publishes a "Compose" shortcut; the sheet's row {@code action} opens the shortcut page, where it is picked. */
    private void pickShortcut(RecyclerView sheet, int action) {
        // Wraps the application so that the shortcut built from this context belongs to Mail's
        // package.
        Context mailApp = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.mail";
            }
        };
        // Publishes the shortcut through the shadow LauncherApps, which is where the launcher
        // reads shortcuts from.
        shadowOf(context.getSystemService(LauncherApps.class)).addDynamicShortcut(new ShortcutInfo.Builder(mailApp, "compose")
                .setShortLabel(compose).setIntent(new Intent(Intent.ACTION_SEND)).build());
        TestApps.idleUntil(() -> row(sheet, context.getString(action)) != null);
        row(sheet, context.getString(action)).performClick();
        // The shortcut page is a plain dialog, so it is found through ShadowDialog and not
        // ShadowAlertDialog.
        TestApps.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.item_details_actions) != null);
        ViewGroup shortcuts = ShadowDialog.getLatestDialog().findViewById(R.id.item_details_actions);
        assertEquals(compose, ((TextView) shortcuts.getChildAt(0)).getText().toString());
        shortcuts.getChildAt(0).performClick();
    }

    /** The rows of folders (feeds of type 1) in the Feed table. */
    private static int folderRows() {
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        // The Feed table is queried directly through the open helper, with no DAO involved; the
        // cursor is closed when the block ends.
        try (Cursor rows = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM Feed WHERE type = 1")) {
            return rows.getCount();
        }
    }

    @Test
    public void theHiddenAppsMenuListsAHiddenAppAndShowsItAgain() throws Exception {
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView drawer = activity.findViewById(R.id.apps_list);
        // More than two children in the drawer means its app load has run, so Camera's row exists
        // in the database before its flags are changed.
        TestApps.idleUntil(() -> drawer.getChildCount() > 2);
        Executors.newSingleThreadExecutor().submit(() -> {
            // Camera's row is looked up by package, activity and user 0, and the hidden bit is
            // ORed into its flags so that no other flag bits change.
            AppEntity row = database.rowDao().find("com.example.camera", "com.example.camera.Main", 0);
            database.rowDao().updateFlags(row.id, row.flags | UpdateAppsTask.FLAG_HIDDEN);
        }).get();
        // Going back leaves the drawer for home, where the favourites list can be long-pressed.
        activity.getOnBackPressedDispatcher().onBackPressed();

        RecyclerView sheet = openSheet();
        TestApps.idleUntil(() -> row(sheet, context.getString(R.string.hide_apps_select)) != null);
        row(sheet, context.getString(R.string.hide_apps_select)).performClick();
        // The hidden-apps menu is an AlertDialog with a list, which exists once the menu is shown.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Camera is the only hidden app, so it is item 0 of the menu.
        assertEquals(camera, String.valueOf(shadowOf(menu).getItems()[0]));
        shadowOf(menu).clickOnItem(0);

        activity.findViewById(R.id.home_fab).performClick();
        // Reopening the drawer reloads it; the test waits until Camera is listed again.
        TestApps.idleUntil(() -> rows(drawer).contains(camera));
        assertEquals(List.of(camera, mail), rows(drawer).subList(0, 2));
    }

    /**
     * Long-pressing home's favourites list opens the sheet as an AlertDialog whose view is a
     * RecyclerView; the test waits until the Mail row is bound.
     */
    private RecyclerView openSheet() {
        activity.findViewById(R.id.favorites_list).performLongClick();
        RecyclerView sheet = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        TestApps.idleUntil(() -> row(sheet, mail) != null);
        return sheet;
    }

    /**
     * Returns the first child whose label text equals text, or null when none matches yet, which
     * is what the idleUntil polls check for. A child that is itself a TextView serves as its own
     * label.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child instanceof TextView ? (TextView) child : child.findViewById(R.id.item_label);
            if (label != null && text.equals(label.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static List<String> rows(RecyclerView list) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        // Children are sorted by adapter position, so the texts follow the adapter's order and not
        // the order of the child views, which can differ after a move.
        children.sort((a, b) -> list.getChildAdapterPosition(a) - list.getChildAdapterPosition(b));
        List<String> texts = new ArrayList<>();
        for (View child : children) {
            TextView label = child instanceof TextView ? (TextView) child : child.findViewById(R.id.item_label);
            // Since && binds tighter than ||, every child of a list other than the drawer is read,
            // while in the drawer only children holding an item_label view are counted.
            if (label != null && child.findViewById(R.id.item_label) != null || list.getId() != R.id.apps_list) {
                texts.add(label.getText().toString());
            }
        }
        return texts;
    }
}
