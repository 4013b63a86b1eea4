/*
 * Checks the drawer's profile sections. A private space (user 11) and a work profile (user 10) are
 * added to the UserManager shadow, and their apps are registered per user with installFor(). The
 * drawer's adapter items are then inspected, with drawer entries told apart by DrawerEntry kinds:
 * privateEntries() collects kinds 30 to 32, and entry() finds one kind. The
 * PrivateSpaceLauncherApps shadow reports user 11 as a private profile on API 35 and up, which the
 * locked-space tests depend on.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.content.pm.UserInfo;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEntry;
import app.core.DrawerAdapter;
import app.core.DrawerEntry;
import app.core.ItemSlot;
import app.core.SectionItem;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivateSpaceTest.PrivateSpaceLauncherApps.class)
public class PrivateSpaceTest {
    /**
     * Matches the user id 11 passed to addProfile and used by the shadow's LauncherUserInfo.
     */
    private static final UserHandle PRIVATE_SPACE = UserHandle.of(11);
    /**
     * Matches the user id 10 passed to addProfile in the work test.
     */
    private static final UserHandle WORK = UserHandle.of(10);

    @Test
    public void theDrawersPrivateSpaceShowsOneEntryWhileLockedAndItsAppsOnceUnlocked() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager userManager = context.getSystemService(UserManager.class);
        RecyclerView list = drawerWithLockedPrivateSpace(context);

        // Tapping the locked space's entry unlocks it.
        int locked = ((DrawerAdapter) list.getAdapter()).getItems().indexOf(entry(list, 30));
        // The locked entry is kind 30, and its index among the adapter's items is the position
        // whose view holder is clicked.
        list.findViewHolderForAdapterPosition(locked).itemView.performClick();
        // Unlocking must bring the secret app into the drawer: two apps, quiet mode off, and the
        // private entries now kinds 31 and 32.
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 2);
        assertFalse(userManager.isQuietModeEnabled(PRIVATE_SPACE));
        assertEquals(List.of(31, 32), privateEntries(list));
        assertEquals(List.of("com.example.mail", "com.example.secret"), AppListTests.labels(list));
    }

    @Test
    public void aWorkAppIsListedInTheWorkSectionOnlyAndTheWorkEntryPausesTheWorkApps() {
        Context context = RuntimeEnvironment.getApplication();
        AppListTests.acceptTerms(context);
        UserManager userManager = context.getSystemService(UserManager.class);
        shadowOf(userManager).addProfile(0, 10, "Work", UserInfo.FLAG_PROFILE | UserInfo.FLAG_MANAGED_PROFILE);
        TestApps.install(context, "com.example.mail", "Mail");
        installFor(context, WORK, "com.example.office");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        TestApps.idleUntil(() -> AppListTests.labels(list).size() == 2 && list.getChildCount() > 0);
        List<Object> items = ((DrawerAdapter) list.getAdapter()).getItems();
        List<String> work = new ArrayList<>();
        List<String> personal = new ArrayList<>();
        for (Object item : items) {
            // Only app slots count. Each goes to work when its section's text equals the work
            // section's string, and to personal otherwise, including slots with no section.
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof AppEntry) {
                SectionItem section = ((ItemSlot) item).getContainer();
                String app = ((AppEntry) ((ItemSlot) item).getId()).packageName;
                (section != null && context.getString(R.string.drawer_section_work).equals(section.styledText.toString()) ? work : personal).add(app);
            }
        }
        // Each app appears in one list only: Mail in personal, Office in work.
        assertEquals(List.of("com.example.mail"), personal);
        assertEquals(List.of("com.example.office"), work);

        // The work profile's entry pauses its apps.
        int entry = DrawerSectionsTest.entry(list, 20);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the entry is scrolled to and awaited first.
        list.scrollToPosition(entry);
        TestApps.idleUntil(() -> list.findViewHolderForAdapterPosition(entry) != null);
        list.findViewHolderForAdapterPosition(entry).itemView.performClick();
        // Tapping the work entry must turn on the work profile's quiet mode.
        TestApps.idleUntil(() -> userManager.isQuietModeEnabled(WORK));
        assertTrue(userManager.isQuietModeEnabled(WORK));
    }

    @Test
    public void aLockedPrivateSpaceKeepsItsAppsOutOfTheDrawerWithTheWorkSectionHidden() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the preference synchronously, before the activity is built; the helper's
        // assertions are the whole test.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("dralalio.launcher.key.SHOW_WORK_SECTION", false).commit();
        drawerWithLockedPrivateSpace(context);
    }

    /** Opens the drawer over a locked private space holding one app; it shows the space's one entry and Mail. */
    private static RecyclerView drawerWithLockedPrivateSpace(Context context) {
        AppListTests.acceptTerms(context);
        UserManager userManager = context.getSystemService(UserManager.class);
        // Private space profile with user id 11 under user 0; the shadow class makes LauncherApps
        // report it as private.
        shadowOf(userManager).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE | UserInfo.FLAG_MANAGED_PROFILE);
        TestApps.install(context, "com.example.mail", "Mail");
        installInPrivateSpace(context, "com.example.secret");
        // Quiet mode is on before home starts, so the drawer opens over a locked space.
        userManager.requestQuietModeEnabled(true, PRIVATE_SPACE);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // Waits for the private entries and for laid-out children, so the assertions read a filled
        // drawer.
        TestApps.idleUntil(() -> !privateEntries(list).isEmpty() && list.getChildCount() > 0);
        // Locked, the space shows only its kind 30 entry and none of its apps, so Mail is the only
        // app listed.
        assertEquals(List.of(30), privateEntries(list));
        assertEquals(List.of("com.example.mail"), AppListTests.labels(list));
        return list;
    }

    private static void installInPrivateSpace(Context context, String packageName) {
        installFor(context, PRIVATE_SPACE, packageName);
    }

    private static void installFor(Context context, UserHandle user, String packageName) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = app;
        // LauncherActivityInfo's constructor from a context and a LauncherActivityInfoInternal is
        // not public, so it is called through reflection; the internal info carries the user the
        // activity belongs to.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, new IncrementalStatesInfo(false, 1f, 0L), user)));
        // The activity is registered with the LauncherApps shadow for that user only, without
        // going through TestApps.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, info);
    }

    private static Object entry(RecyclerView list, int kind) {
        for (Object item : ((DrawerAdapter) list.getAdapter()).getItems()) {
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof DrawerEntry
                    && ((DrawerEntry) ((ItemSlot) item).getId()).getKind() == kind) {
                return item;
            }
        }
        // Null when no slot has that kind; indexOf then gives -1.
        return null;
    }

    /** The kinds of the private space's own entries in the drawer, in order. */
    private static List<Integer> privateEntries(RecyclerView list) {
        List<Integer> kinds = new ArrayList<>();
        for (Object item : ((DrawerAdapter) list.getAdapter()).getItems()) {
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof DrawerEntry) {
                int kind = ((DrawerEntry) ((ItemSlot) item).getId()).getKind();
                // Kinds 30 through 32 inclusive are the private space's entries; other DrawerEntry
                // kinds are skipped.
                if (kind >= 30 && kind <= 32) {
                    kinds.add(kind);
                }
            }
        }
        return kinds;
    }

    /** LauncherApps that knows user 11 as a private space, as Android 15 does. */
    @Implements(LauncherApps.class)
    public static class PrivateSpaceLauncherApps extends ShadowLauncherApps {
        @Implementation(minSdk = 35)
        protected LauncherUserInfo getLauncherUserInfo(UserHandle user) {
            // Only user 11 gets a LauncherUserInfo, typed as a private profile and built with 11;
            // any other user gets null.
            return PRIVATE_SPACE.equals(user)
                    ? new LauncherUserInfo.Builder(UserManager.USER_TYPE_PROFILE_PRIVATE, 11).build() : null;
        }
    }
}
