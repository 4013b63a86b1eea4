/*
 * Robolectric tests of the app drawer's sections and its own entries. Each test opens home and
 * clicks its drawer button, then reads the DrawerAdapter's item list. Section letters come from
 * the FastScrollController, header texts from the bound HeaderEntry views, and the drawer's own
 * entries are found by the kind of their DrawerEntry. One test checks that accented initials fold
 * into base letters under US English. The other checks the header texts and three entry labels,
 * and that help and set as default open their dialogs and then the system's home settings.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DrawerAdapter;
import app.core.DrawerEntry;
import app.core.FastScrollController;
import app.core.HeaderEntry;
import app.core.ItemSlot;
import app.core.Section;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerSectionsTest {
    /**
     * The application context, shared by the helpers and by the preferences the tests write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private HomeActivity openDrawer() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.home_fab).performClick();
        return activity;
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void accentedLettersAreGroupedWithTheirBaseLetterUnderEnglish() {
        AppListTests.acceptTerms(context);
        // Robolectric's labels fall back to the package names, so the apps are named by them.
        for (String label : new String[] {"Banjo", "Bicycle", "Éclair", "Elephant", "Ösel", "Zither"}) {
            // Under en-US, the É of Éclair falls under E with Elephant, and the Ö of Ösel under O,
            // so six apps give four sections.
            TestApps.install(context, label, label);
        }
        FastScrollController scrollbar = openDrawer().fastScrollController;
        // The wait accepts four or more sections, so if extra sections appear the exact list is
        // reported by the assertion below.
        TestApps.idleUntil(() -> scrollbar.sections.size() >= 4);
        List<String> letters = new ArrayList<>();
        for (Object section : scrollbar.sections) {
            letters.add(((Section) section).header.text);
        }
        assertEquals(List.of("B", "E", "O", "Z"), letters);
    }

    @Test
    public void theDrawersSectionsShowTheirTitlesAndItsOwnEntriesTheirLabelsAndActions() {
        AppListTests.acceptTerms(context);
        // The launcher is being tried for today while another home app is the default.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 1L).commit();
        // Another home app is installed, so this launcher is not the only home choice.
        TestApps.installOtherHome(context);
        TestApps.install(context, "com.example.mail", "Mail");
        HomeActivity activity = openDrawer();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // The test waits until the entry of kind 21 is in the list and bound to a view holder,
        // because its label and click need the bound view.
        TestApps.idleUntil(() -> entry(list, 21) >= 0 && list.findViewHolderForAdapterPosition(entry(list, 21)) != null);

        // The favourites' header has no text; the settings' is the launcher's name.
        assertEquals(List.of("", context.getString(R.string.niagara_launcher)), headers(list));
        // The kinds are plain ints, and which entry each one is shows only through the labels
        // asserted here: 25 is set as default, 24 the settings title and 21 help.
        assertEquals(context.getString(R.string.drawer_entry_set_as_default), label(list, 25));
        assertEquals(context.getString(R.string.pref_title), label(list, 24));
        assertEquals(context.getString(R.string.button_help), label(list, 21));

        // Help opens the help dialog's sections.
        click(list, 21);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.button_help), shadowOf(help).getTitle().toString());
        help.dismiss();

        // Set as default explains what happens, then opens the system's choice of home app.
        click(list, 25);
        // The help dialog stays the latest until another opens, so waiting for a different one
        // means the set-as-default sheet has appeared.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != help);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.onboarding_select_as_default_dialog_title), shadowOf(sheet).getTitle().toString());
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The intent is read from the application's shadow, not the activity's.
        TestApps.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    /** The texts the section headers show, in order. */
    private static List<String> headers(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        List<Object> items = ((DrawerAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HeaderEntry) {
                // Each header is scrolled to and waited for, since an off-screen position has no
                // view holder and the lookup would return null.
                list.scrollToPosition(i);
                int position = i;
                TestApps.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
                // A header's item view is itself the TextView whose text is collected.
                texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
            }
        }
        return texts;
    }

    /** The label the entry of kind shows. */
    private static String label(RecyclerView list, int kind) {
        // The entry of that kind must be in the list and bound, as the wait in the test ensures
        // before this is called.
        return ((TextView) list.findViewHolderForAdapterPosition(entry(list, kind)).itemView.findViewById(R.id.item_label)).getText().toString();
    }

    private static void click(RecyclerView list, int kind) {
        list.findViewHolderForAdapterPosition(entry(list, kind)).itemView.performClick();
    }

    /** The position of the drawer's own entry of kind, or -1. */
    static int entry(RecyclerView list, int kind) {
        // A linear scan returning the first match. An item counts only if it is an ItemSlot
        // wrapping a DrawerEntry of that kind.
        List<Object> items = ((DrawerAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemSlot && ((ItemSlot) item).getId() instanceof DrawerEntry
                    && ((DrawerEntry) ((ItemSlot) item).getId()).getKind() == kind) {
                return i;
            }
        }
        return -1;
    }
}
