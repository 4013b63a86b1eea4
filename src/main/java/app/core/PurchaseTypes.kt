package app.core

import android.app.Activity
import android.util.Log
import android.widget.Toast
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Waits before a billing call is tried again: after an error whose code is one of [retryCodes]
 * (the service disconnected, a timeout), [delayMillis] pass.
 */
class ReconnectPolicy(private val delayMillis: Long, private val retryCodes: Set<Int> = setOf(-1, -3)) {
    fun handles(code: Int): Boolean = code in retryCodes

    /** Suspends until a reconnection may have happened, for a frame passing itself as [continuation]. */
    @Suppress("UNCHECKED_CAST")
    fun awaitRecovery(continuation: Continuation<*>): Any? =
        (suspend { delay(delayMillis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * The store's products and purchases, as Play billing answers for them through [client]; billing
 * is not connected in this build, so every fetch fails with the disconnected result.
 */
class PurchaseStore(private val client: PlayBillingClient) {
    /** The details of the products [ids], by id, for a frame passing itself as [continuation]. */
    fun fetch(ids: List<Any?>?, continuation: Continuation<*>): Any? {
        if (!client.EjDE9QaqPTG5bo1W()) throw BrException(BillingResults.disconnected)
        return ids.orEmpty().associateWith { it }
    }
}

/** The Pro subscription's services: its store, how it retries, where errors go and the backend API. */
class SubscriptionService(
    @JvmField val purchaseStore: PurchaseStore,
    @JvmField val retryPolicy: ReconnectPolicy,
    @JvmField val errorSink: ErrorReporter,
    @JvmField val api: BillingApiImpl,
)

/**
 * Asks [api] for the page where [account]'s purchase is managed. [completion] is the frame a
 * compiled lambda would complete into; each run starts afresh, so it is not kept.
 */
class ManageUrlRequest(
    private val api: BillingApiImpl,
    private val account: UserAccount?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = api.manageUrl(account)
}

/** The activity a purchase flow is shown over. */
typealias BillingActivity = Activity

/** A product of the store: its [id]. */
sealed class StoreProduct(@JvmField val id: String)

/** A subscription. */
class SubscriptionProduct(id: String) : StoreProduct(id)

/** A one-time purchase. */
class InAppProduct(id: String) : StoreProduct(id)

/** A product as the paywall offers it. */
class PaywallOffer(@JvmField val product: StoreProduct)

/** How a purchase ended. */
sealed class PurchaseOutcome

class PurchaseCompleted private constructor() : PurchaseOutcome() {
    companion object {
        @JvmField
        val INSTANCE = PurchaseCompleted()
    }
}

class PurchasePending private constructor() : PurchaseOutcome() {
    companion object {
        @JvmField
        val INSTANCE = PurchasePending()
    }
}

class PurchaseDismissed private constructor() : PurchaseOutcome() {
    companion object {
        @JvmField
        val INSTANCE = PurchaseDismissed()
    }
}

class PurchaseFailed(@JvmField val error: Throwable) : PurchaseOutcome()

/**
 * Buys products through the billing connection ([billing]); billing is not connected in this build,
 * so every purchase fails with the billing-unavailable result and the user stays unpaid.
 */
class BillingRepository(private val billing: BillingSourceImpl) {
    fun purchaseSubscription(product: SubscriptionProduct, activity: Activity, continuation: Continuation<*>): Any? =
        purchase(product, activity, continuation)

    fun purchaseInApp(product: InAppProduct, activity: Activity, continuation: Continuation<*>): Any? =
        purchase(product, activity, continuation)

    @Suppress("UNCHECKED_CAST")
    private fun purchase(product: StoreProduct, activity: Activity, continuation: Continuation<*>): Any? =
        (suspend { billing.purchase(activity, product) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<PurchaseOutcome>)
}

/** Shows errors to the user: a message, with the error logged. */
class MessageErrorSink(private val context: android.content.Context) {
    fun showError(message: String, error: Throwable?) {
        Log.w("Launcher", message, error)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/** The paywall: [billing] buys, [purchaseInProgress] is true while a purchase runs, [errorSink] tells failures. */
class PaywallViewModel(@JvmField val billing: BillingRepository, @JvmField val errorSink: MessageErrorSink) {
    @JvmField
    val purchaseInProgress = ConsentFlow(false)
}
