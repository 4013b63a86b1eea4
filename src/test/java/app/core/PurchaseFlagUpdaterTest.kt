/*
 * Checks that PurchaseFlagUpdater, working through an ItemRepository over the ledger DAO, toggles
 * bit 0x80 on all purchase rows at once. Two rows are inserted off the main thread. The updater is
 * then invoked twice in the same IO context, and after each run every row's flags are read back
 * through getAll.
 */
package app.core

import androidx.sqlite.SQLiteConnection
import dralalio.launcher.savesystem.Database_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs with the plain platform Application in place of the one the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseFlagUpdaterTest {

    /** Bit 0x80 is set on every purchase record when none has it, and cleared on the next run. */
    @Test
    fun togglesFlagOnAllRecords() = runBlocking {
        val dao = Database_Impl.openInMemory(RuntimeEnvironment.getApplication()).ledgerDao()
        val updater = PurchaseFlagUpdater(ItemRepository(dao))
        // Room refuses queries on the main thread, as the program makes them off it.
        withContext(Dispatchers.IO) {
            FlowDispatch.execute(dao.db, false, true) { connection ->
                for ((token, flags) in listOf("a" to 1, "b" to 0)) {
                    val st = (connection as SQLiteConnection).prepare(
                        "INSERT INTO Purchase (purchase_token, sku, purchase_time, order_id, jwt, flags) VALUES (?, 'pro', 0, 'o', NULL, ?)")
                    st.bindText(1, token)
                    st.bindLong(2, flags.toLong())
                    st.step()
                    st.close()
                }
                null
            }
            // No row has 0x80 yet, so the first run sets it and returns true: 1 becomes 0x81 and 0
            // becomes 0x80.
            assertEquals(true, updater())
            assertEquals(setOf(0x81, 0x80), dao.getAll().map { it.flags }.toSet())
            // Every row now has 0x80, so the second run clears it, returns false and restores 1
            // and 0.
            assertEquals(false, updater())
            assertEquals(setOf(1, 0), dao.getAll().map { it.flags }.toSet())
        }
    }
}
