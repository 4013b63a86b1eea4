/*
 * Walks a pinned shortcut through home. compose() builds the Mail app's shortcut after installing
 * Mail. pin() hands AddItemActivity a PinItemRequest whose system side is a proxy that returns the
 * shortcut and records the accept, and clicks the confirm dialog's positive button. The tests then
 * check the favourites list, the stored listing row, the long-press sheet's rows reached with
 * sheetRow(), and the dialog shown when the shortcut can't be started.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.InitStatus;
import app.core.ServiceLocator;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shortcut an app asks to pin is previewed, accepted, stored and shown in home's favourites; its
 * sheet shows it in the app list or not, and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedShortcutsTest {
    /**
     * Shared by the helpers: compose() and pin() both build on it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aConfirmedPinRequestAddsTheShortcut() throws Exception {
        // Home is built before the pin, so its favourites list exists to receive the shortcut.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AtomicBoolean accepted = new AtomicBoolean();
        AddItemActivity add = pin(compose(), accepted);

        RecyclerView favorites = home.findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> favorites.getChildCount() == 1);
        assertTrue(accepted.get());
        // Once the user confirms, the add-item screen must be finishing.
        assertTrue(add.isFinishing());
        View row = favorites.getChildAt(0);
        assertEquals("Compose", ((TextView) row.findViewById(R.id.item_label)).getText().toString());
        // The listing lookup below takes the package, the shortcut id and this user's serial
        // number.
        long user = context.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        // The Database is taken from the Koin global container under the key ServiceLocator.keyOf
        // builds for its class.
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        // The lookup runs on another thread and is awaited with get(), so the query is kept off
        // the main thread.
        assertNotNull(Executors.newSingleThreadExecutor().submit(() -> database.listingDao().find("com.example.mail", "compose", user)).get());
    }

    @Test
    public void aPinnedShortcutsSheetShowsItInTheAppListHidesItAgainAndRemovesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShortcutInfo shortcut = compose();
        ShadowLauncherApps launcherApps = shadowOf(context.getSystemService(LauncherApps.class));
        // Registering the shortcut as dynamic with the LauncherApps shadow makes it known to the
        // system side, which the other tests don't do.
        launcherApps.addDynamicShortcut(shortcut);
        pin(shortcut, new AtomicBoolean());
        RecyclerView favorites = home.findViewById(R.id.favorites_list);
        RecyclerView drawer = home.findViewById(R.id.apps_list);
        TestApps.idleUntil(() -> favorites.getChildCount() == 1);

        // Shown in the app list from its sheet, the drawer lists it among the apps.
        favorites.getChildAt(0).performLongClick();
        // Row 0 of the sheet toggles whether the shortcut is shown in the app list; the first
        // click shows it.
        sheetRow(0).performClick();
        TestApps.idleUntil(() -> AppListTests.labels(drawer).contains("Compose"));
        assertTrue(AppListTests.labels(drawer).contains("Compose"));

        // Hidden again: it stays in the favourites, once the question is answered.
        favorites.getChildAt(0).performLongClick();
        sheetRow(0).performClick();
        // Hiding asks a question first, and the drawer changes only after the positive answer.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.shortcut_hide_message), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> !AppListTests.labels(drawer).contains("Compose"));
        assertFalse(AppListTests.labels(drawer).contains("Compose"));

        // Removed from the favourites, it is unpinned.
        favorites.getChildAt(0).performLongClick();
        // Captured before the removal, so the wait can check that this sheet closed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 1 of the sheet removes the shortcut from the favourites.
        sheetRow(1).performClick();
        TestApps.idleUntil(() -> favorites.getChildCount() == 0 && !sheet.isShowing());
        assertEquals(0, favorites.getChildCount());
        assertFalse(sheet.isShowing());
        // The query matches dynamic as well as pinned shortcuts, so an empty result means
        // LauncherApps lists compose under neither.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage("com.example.mail")
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        assertTrue(context.getSystemService(LauncherApps.class).getShortcuts(query, Process.myUserHandle()).isEmpty());
    }

    @Test
    public void aPinnedShortcutThatCannotBeStartedSaysItIsNotAvailable() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pin(compose(), new AtomicBoolean());
        AlertDialog pinDialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView favorites = home.findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> favorites.getChildCount() == 1);

        // The host starts no shortcut, as a device whose app disabled it.
        favorites.getChildAt(0).performClick();
        // compose was never registered with the LauncherApps shadow in this test, so the tap
        // starts nothing. The wait looks for a dialog other than the pin confirmation captured
        // above.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != pinDialog);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Compose", shadowOf(dialog).getTitle().toString());
        assertEquals(home.getString(R.string.error_shortcut_not_available), shadowOf(dialog).getMessage().toString());
    }

    /** The row of the shortcut's sheet at {@code index}. */
    private static View sheetRow(int index) {
        // The latest dialog is the sheet opened by the last long press, and its rows are counted
        // from 0.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_details_actions)).getChildAt(index);
    }

    /** The Mail app's "Compose" shortcut. */
    private ShortcutInfo compose() {
        // Sets the init status in the default preferences file before the shortcut is used.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        TestApps.install(context, "com.example.mail", "Mail");
        // ShortcutInfo.Builder takes the package from the context it is given, so this wrapper
        // makes the shortcut belong to com.example.mail.
        Context mail = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.mail";
            }
        };
        return new ShortcutInfo.Builder(mail, "compose").setShortLabel("Compose")
                .setIntent(new Intent(Intent.ACTION_SEND)).build();
    }

    /** The app asks to pin {@code shortcut}; the user confirms it in the add-item screen, which is returned. */
    private AddItemActivity pin(ShortcutInfo shortcut, AtomicBoolean accepted) {
        // The system's side of the request, as LauncherApps hands it over.
        IPinItemRequest inner = (IPinItemRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPinItemRequest.class}, (proxy, method, args) -> {
                    // getShortcutInfo returns the test's shortcut, and accept records the user's
                    // confirmation; any other boolean method answers true and the rest return
                    // null.
                    switch (method.getName()) {
                        case "getShortcutInfo":
                            return shortcut;
                        case "accept":
                            accepted.set(true);
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? true : null;
                    }
                });
        // The PinItemRequest constructor that takes an IPinItemRequest and a request type is not
        // public, so it is called through reflection as a shortcut request.
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(IPinItemRequest.class, inner),
                ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        // The request travels in the extra that LauncherApps.getPinItemRequest reads from the
        // confirm-pin intent.
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        AddItemActivity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog must preview the shortcut's short label before it is accepted.
        assertEquals("Compose", ((TextView) dialog.findViewById(R.id.content_text_view)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return add;
    }
}
