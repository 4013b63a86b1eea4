/*
 * Tests PurchaseProActivity, the Pro screen, in four flows. The first opens it from home through
 * ProPurchaseService, checks its layout and benefit texts, and buys with billing unavailable. The
 * second buys through a store function set on BillingSourceImpl, and the third follows the
 * external purchase path to a pricing page. The last tests the invite dialog without a server.
 * views() flattens the view tree depth first so that texts() and clickButton() can find labels
 * anywhere on the screen. Services come from the Koin global container, and preferences and
 * ActivityTracker are shared by all tests in the process.
 */
package dralalio.launcher.purchase.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.BillingSourceImpl;
import app.core.InitStatus;
import app.core.ProPurchaseService;
import app.core.PurchaseRecord;
import app.core.ServiceLocator;
import app.core.SettingsSource;
import app.core.SparkleShaderView;

import com.android.billingclient.api.Purchase;

import dralalio.launcher.R;
import dralalio.launcher.purchase.AccountCommandTest;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade offer of a Pro feature opens the Pro screen, which lists the Pro benefits on a sheet
 * over its sparkles, under the offers panel; billing is not ready, buying ends unpaid and Pro
 * stays locked; a store that takes the payment (only this test connects one) records the purchase
 * of the offer chosen and Pro unlocks; the external purchase preferred, the Stripe pricing page
 * opens. Its invite offer can't make an invite code without the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseProActivityTest {
    @Test
    public void aPurchaseEndsUnpaidAndProStaysLocked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // What a Get Pro button does.
        new ProPurchaseService(home).openProScreen();
        // Robolectric records the started Intent instead of launching it, so the test builds the
        // activity itself from that intent.
        Intent offer = shadowOf(home).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), offer.getComponent().getClassName());

        // Building from the recorded intent passes along anything the service put in it.
        PurchaseProActivity paywall = Robolectric.buildActivity(PurchaseProActivity.class, offer).setup().get();
        // The pitch's sheet lies over the sparkles; the screen's billing connection finds billing unavailable.
        assertTrue(paywall.container.getChildAt(0) instanceof SparkleShaderView);
        // Child 0 is the sparkles and child 1 the sheet, so the sheet is drawn on top.
        assertTrue(paywall.container.getChildAt(1) instanceof SheetView);
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(log -> log.msg.startsWith("3: ")));
        List<String> texts = texts(paywall.container);
        // The collected texts are the failure message, so a failure lists what the screen actually
        // showed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(context.getResources().getStringArray(R.array.pro_benefits))));
        // The offers panel rises in over the sheet, the subscription chosen.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, paywall.offersPanel.getButtonView().getVisibility());
        assertTrue(paywall.offersPanel.getButtonView().findViewById(R.id.offer_subscription).isSelected());
        String getPro = context.getString(R.string.button_get_pro);
        clickButton(paywall, getPro);
        // Waits for any toast; its text is checked next.
        TestApps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // Billing is not ready (the stand-in's BillingNotReadyState): the purchase is not completed.
        assertEquals(context.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        Database database = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        // The count is read off the main thread; 0 means nothing was recorded.
        assertEquals(0, Executors.newSingleThreadExecutor().submit(() -> database.ledgerDao().getAll().size()).get().intValue());
        // The explicit type argument is needed because the result is used directly as a receiver,
        // where Java cannot infer it.
        assertFalse(GlobalContext.INSTANCE.get().<SettingsSource>get(ServiceLocator.keyOf(SettingsSource.class), null, null).currentState().isPro);
        // Because Button extends TextView, button labels are among the texts, so this shows the
        // Get Pro button is still there.
        assertTrue(texts(paywall.container).contains(getPro));
    }

    @Test
    public void aPurchaseThatTheStorePaysIsRecordedAndUnlocksPro() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Built without an intent, unlike the first test.
        PurchaseProActivity paywall = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // Only this test connects a store to the billing stand-in, one that takes the payment.
        BillingSourceImpl billing = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(BillingSourceImpl.class), null, null);
        Purchase paid = new Purchase("{\"orderId\":\"GPA.77\",\"purchaseToken\":\"paid-1\",\"productId\":\"pro_subscription\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"acknowledged\":true}", "signature");
        List<String> bought = new ArrayList<>();
        // The store function records each requested product id and returns the paid purchase as if
        // the payment went through.
        billing.store = (activity, productId) -> {
            bought.add(productId);
            return Collections.singletonList(paid);
        };
        // Pro bought once, in place of the subscription.
        clickButton(paywall, context.getString(R.string.purchase_offer_lifetime));
        clickButton(paywall, context.getString(R.string.button_get_pro));
        SettingsSource settings = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(SettingsSource.class), null, null);
        // Polls until the settings state reports Pro.
        TestApps.idleUntil(() -> settings.currentState().isPro);

        Database database = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        List<PurchaseRecord> records = Executors.newSingleThreadExecutor().submit(() -> database.ledgerDao().getAll()).get();
        assertEquals(1, records.size());
        assertEquals("paid-1", records.get(0).purchaseToken);
        // The store was called exactly once, with the lifetime id.
        assertEquals(Collections.singletonList("pro_lifetime"), bought);
    }

    @Test
    public void theExternalPurchaseOpensTheStripePricingPageInTheUsersCountry() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Sets the SIM country to lower-case fr; the URL is expected to carry it upper case, with
        // EUR as the currency.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("fr");
        // Home screens of earlier tests stay in the process-wide tracker; the dialogs go to this one.
        ActivityTracker.activities.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(SharedPreferences.class), null, null);
        AccountCommandTest.run(home, "/externalpurchase");
        // Both keys are awaited because the preference flag and the country are checked as
        // separate writes.
        TestApps.idleUntil(() -> prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)
                && prefs.contains("dralalio.launcher.key.USER_COUNTRY"));

        PurchaseProActivity paywall = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        clickButton(paywall, context.getString(R.string.button_get_pro));
        // The button starts a view intent, and its data URI holds the pricing path and query.
        Uri pricing = shadowOf(paywall).getNextStartedActivity().getData();
        assertEquals("/v1/external-purchases/pricing", pricing.getPath());
        assertEquals("FR", pricing.getQueryParameter("country"));
        assertEquals("EUR", pricing.getQueryParameter("currency"));
    }

    private static void clickButton(PurchaseProActivity paywall, String label) {
        // Idling first runs queued work, so buttons added after setup are in the tree.
        ShadowLooper.idleMainLooper();
        for (View view : views(paywall.container)) {
            // contentEquals compares the CharSequence without converting it, and every matching
            // button is clicked, not only the first.
            if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
    }

    @Test
    public void invitingAFriendFromTheProScreenEndsInTheServerError() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        PurchaseProActivity paywall = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // Unlike clickButton, this search does not idle the main looper first.
        for (View view : views(paywall.container)) {
            if (view instanceof Button && context.getString(R.string.invite_a_friend).contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        // Read without waiting, so the invite dialog must be showing as soon as the click returns.
        AlertDialog invite = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.invite_a_friend), shadowOf(invite).getTitle().toString());
        // Each list item's text starts with its title, followed by more after a line break.
        assertEquals(context.getString(R.string.invite_dialog_share_launcher_title), invite.getListView().getAdapter().getItem(0).toString().split("\n")[0]);
        Button send = invite.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.button_invite), send.getText().toString());
        send.performClick();
        String failed = context.getString(R.string.error_something_went_wrong);
        // String.valueOf keeps a null title from throwing while the error is not shown yet.
        TestApps.idleUntil(() -> failed.equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle())));

        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The invite code can't be made: the server error takes the place of the progress dialog.
        assertEquals(context.getString(R.string.error_no_server_connection), shadowOf(error).getMessage().toString());
        // Of all dialogs shown, only the error is still showing; the invite and progress dialogs
        // have closed.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(shown == error, shown.isShowing());
        }
        // No activity was started, so nothing was shared.
        assertEquals(null, shadowOf(paywall).getNextStartedActivity());
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        // The view comes before its children, giving a depth-first pre-order.
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion collects every descendant, not just direct children.
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            // Buttons are TextViews too, so their labels are collected.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
