package app.core

import android.content.Context
import com.android.billingclient.api.Purchase
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.exception.PvException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

/**
 * Processes the purchases the store reports, as a listener of the billing connection ([billing],
 * registered when the launcher starts): each purchase is kept as a Purchase record
 * ([BillingHandler]), then the stored records are processed in turn ([sortAndProcess]): a record
 * that is paid and not verified yet is verified with the backend's purchase API. One that can't be
 * verified gets the verification-failed dialog (ResumableStep 26) over the launcher screen in
 * front, whose retry (ActionContinuation 1) verifies it again. A paid purchase the store reports
 * unlocks Pro ([settings]); a stored record alone doesn't.
 */
class PurchaseProcessor(
    private val context: Context,
    private val database: Database,
    override val remoteConfig: RemoteConfigReader,
    billing: BillingSourceImpl,
    private val dialogs: DialogManager,
    private val settings: SettingsSource,
) : CountryCollector, PurchaseSource {
    private val scope = MainScope()
    private val api = BillingApiImpl()

    init {
        billing.listeners.register(this)
    }

    override suspend fun onItemsChanged(items: Collection<*>) {
        val handler = BillingHandler(ItemRepository(database.ledgerDao()))
        val purchases = items.filterIsInstance<Purchase>()
        for (purchase in purchases) {
            handler.processPurchase(purchase)
        }
        if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) settings.state.value = ProStatus(true)
        sortAndProcess(this, withContext(Dispatchers.IO) { database.ledgerDao().getAll() })
    }

    override suspend fun process(record: PurchaseRecord) {
        if (!record.isPending() && record.jwt == null) verify(record)
    }

    /** Verifies [record]; gives the record, as the retry keeps it. */
    private suspend fun verify(record: PurchaseRecord): PurchaseRecord {
        try {
            withContext(Dispatchers.IO) { api.verify(record) }
        } catch (e: ServerConnectionException) {
            val flow = PurchaseFlow()
            flow.errorReporter = scope
            val again: suspend (Any?) -> Any? = { verify(record) }
            @Suppress("UNCHECKED_CAST")
            flow.store = PurchaseStateStore(Settings(scope, again as Function2<Any?, Any?, Any?>, record))
            val reason = PvException(context.getString(R.string.error_no_server_connection), e)
            withContext(Dispatchers.Main) {
                dialogs.show(object : BuilderDialogContent() {
                    override fun fill(builder: DialogBuilder) {
                        ResumableStep(26, flow, reason).invoke(builder)
                    }
                })
            }
        }
        return record
    }
}
