/*
 * Checks that a PurchaseDateLoader run against an in-memory database fills the view model with the
 * formatted date of the newest purchase row. The test opens the ledger DAO, builds the paywall
 * activity and its view model, and inserts two rows off the main thread. It then invokes the
 * loader once and reads dateFetched and dateText back from the view model.
 */
package app.core

import androidx.sqlite.SQLiteConnection
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.savesystem.Database_Impl
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseDateLoaderTest {

    /** The paywall shows the date of the latest stored purchase; one from the last day counts as recent. */
    @Test
    fun loadsLatestPurchaseDate() = runBlocking {
        val dao = Database_Impl.openInMemory(RuntimeEnvironment.getApplication()).ledgerDao()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).get()
        val viewModel = PurchaseViewModel(activity, ProPurchaseService(activity), dao)
        // One hour ago, so the purchase falls within the last day. The row at time 1000 lies in
        // 1970 and formats to a different date, so the assertion tells the two rows apart.
        val bought = System.currentTimeMillis() - 3_600_000L
        // Room refuses queries on the main thread, as the program makes them off it.
        withContext(Dispatchers.IO) {
            FlowDispatch.execute(dao.db, false, true) { connection ->
                for ((token, time) in listOf("old" to 1_000L, "new" to bought)) {
                    val st = (connection as SQLiteConnection).prepare(
                        "INSERT INTO Purchase (purchase_token, sku, purchase_time, order_id, jwt, flags) VALUES (?, 'pro', ?, 'o', NULL, 0)")
                    st.bindText(1, token)
                    st.bindLong(2, time)
                    st.step()
                    st.close()
                }
                // The result of execute is discarded, so the block just returns null.
                null
            }
        }

        PurchaseDateLoader(viewModel, 1)()

        assertFalse(viewModel.dateFetched)
        // getDateInstance gives the default locale's medium date style, built here from the
        // one-hour-old time rather than from the row at 1000.
        assertEquals(DateFormat.getDateInstance().format(bought), viewModel.dateText)
    }
}
