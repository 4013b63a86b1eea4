/*
 * Sets up the home screen so the app's services exist, then gets BillingSourceImpl from Koin. A
 * hand-built Purchase is handed to each of its registered CountryCollector listeners on the IO
 * dispatcher, as the store would report it. The test waits for the purchase-failed dialog, checks
 * its message, and checks that the ledger holds one record with the purchase's token and product
 * and no jwt. Pressing the positive button must bring a new dialog with the same failed title.
 */
package dralalio.launcher.purchase;

import android.app.AlertDialog;
import android.content.Context;

import app.core.BillingSourceImpl;
import app.core.CountryCollector;
import app.core.InitStatus;
import app.core.PurchaseRecord;
import app.core.ServiceLocator;

import com.android.billingclient.api.Purchase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A purchase the store reports (only this test makes the billing stand-in report one) is kept as a
 * Purchase record and verified with the backend, which can't be reached: the verification-failed
 * dialog offers to try again, and trying again fails the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseProcessingTest {
    @Test
    public void aReportedPurchaseIsKeptAndItsVerificationFailsWithoutTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Only the side effects of setting up the home screen are needed, so the activity itself
        // is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        BillingSourceImpl billing = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(BillingSourceImpl.class), null, null);
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1234\",\"purchaseToken\":\"token-1\",\"productId\":\"pro_lifetime\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"acknowledged\":true}", "signature");
        // Every listener gets the same one-item list in its own coroutine.
        for (CountryCollector listener : billing.getListeners().getCollectors()) {
            // Kotlin's launch seen from Java takes the scope first, then the dispatcher, the start
            // mode and the block. The block calls the suspending onItemsChanged with the
            // continuation it receives.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> listener.onItemsChanged(Collections.singletonList(purchase), continuation));
        }
        String failed = context.getString(R.string.purchase_failed);
        // String.valueOf turns a null title into "null", so the comparison never throws while no
        // titled dialog is showing yet.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null
                && failed.equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle())));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // startsWith allows further text after the no-connection message.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(context.getString(R.string.error_no_server_connection)));
        Database database = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        List<PurchaseRecord> records = Executors.newSingleThreadExecutor().submit(() -> database.ledgerDao().getAll()).get();
        assertEquals(1, records.size());
        assertEquals("token-1", records.get(0).purchaseToken);
        assertEquals("pro_lifetime", records.get(0).sku);
        // No jwt is stored because verification never succeeded.
        assertEquals(null, records.get(0).jwt);

        // The positive button retries the verification.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Requires a second shown dialog and a new latest one, so the check that follows reads the
        // retry's dialog and not the first.
        TestApps.idleUntil(() -> ShadowDialog.getShownDialogs().size() > 1 && ShadowAlertDialog.getLatestDialog() != dialog);
        assertEquals(failed, shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }
}
