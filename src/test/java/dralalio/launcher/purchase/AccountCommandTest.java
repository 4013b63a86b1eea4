/*
 * Drives the home screen's search box as a command line. run() types a command, submits it with
 * the keyboard action and presses the confirmation's positive button; PurchaseProActivityTest
 * reuses it. The test stores a user id, runs /account, waits for the account dialog to replace the
 * confirmation, and checks its title and Sign out button. It then signs out and waits for the id
 * to leave the preferences. A second /account records a refresh request in the preferences, and no
 * dialog follows the confirmation.
 */
package dralalio.launcher.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core.AccountController;
import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ServiceLocator;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "account" secret command shows the account signed in to, whose Sign out signs out; signed
 * out, it reads the session again (the sign-in service can't be had) and shows no account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCommandTest {
    @Test
    public void theAccountCommandShowsTheAccountAndSignsOut() {
        Context context = RuntimeEnvironment.getApplication();
        // The tracker is process-wide, so clearing it keeps dialogs from opening on a home screen
        // left by an earlier test.
        ActivityTracker.activities.clear();
        // Writes a ready status of 1 into the app's default preferences file (package name plus
        // _preferences) before the home screen is built.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)).setReady(1);
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
        // Signed in on an earlier start.
        prefs.edit().putString(AccountController.KEY_USER_ID, "ada@example.org").apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        AlertDialog confirm = run(home, "/account");
        String signedIn = context.getString(R.string.account_signed_in_as, "ada@example.org");
        // The account dialog is detected as a latest dialog that is no longer the confirmation
        // returned by run.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signedIn, shadowOf(account).getTitle().toString());
        assertEquals(context.getString(R.string.account_sign_out), account.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        account.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // This polls because sign-out does not finish within the click; the next line then checks
        // that the key reads back as null.
        TestApps.idleUntil(() -> !prefs.contains(AccountController.KEY_USER_ID));
        assertEquals(null, prefs.getString(AccountController.KEY_USER_ID, null));

        AlertDialog again = run(home, "/account");
        // Signed out, the command writes this timestamp key instead of showing an account.
        TestApps.idleUntil(() -> prefs.contains("dralalio.launcher.key.ACCOUNT_REFRESH_REQUESTED_AT"));
        // The latest dialog is still the second confirmation, so no account dialog was shown.
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Types the command into home's search, presses the keyboard's action key and confirms it. */
    public static AlertDialog run(HomeActivity home, String command) {
        EditText input = home.findViewById(R.id.search_input);
        input.setText(command);
        // The search action is what submits the typed text as a command.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both checks are needed because the latest dialog is reported even after it has been
        // dismissed.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmation is returned so callers can tell when a later dialog takes its place.
        return confirm;
    }
}
