package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The Singular attribution reports from the launcher's start: its START task enqueues the
 * first-session report (FirstSessionReportCoroutine 0, through PeriodicUploadScheduler); the report
 * workers then send through the graph's [SingularSessionReporter].
 */
class SingularReports(registry: RegistryHost, context: Context) {
    private val scope = CoroutineScope(Dispatchers.IO)

    val tasks = StartupTasks(SchedulerWorkEnqueuer(PeriodicUploadScheduler(context)), object : WorkScheduler2 {
        override fun isReportDue(continuation: Continuation<*>): Any? = reporter().isReportDue()
    })

    init {
        OnboardingScreens.registerAtStart(registry, { listener: Any?, _: Any? ->
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = FirstSessionReportCoroutine(tasks, null, 0) as suspend CoroutineScope.() -> Unit)
                .invokeOnCompletion { (listener as Listener).dismiss() }
            Unit
        }, null)
    }

    companion object {
        /** The graph's reporter. */
        @JvmStatic
        fun reporter(): SingularSessionReporter = org.koin.core.context.GlobalContext.get()
            .get(SingularSessionReporter::class, null, null)

        /**
         * A reporter over the launcher's consent: the user's current choice, and the sticky consent
         * ([CombinedStateCollector], kept under STICKY_CONSENT). No account and no install referrer
         * are known here (their stand-ins); reports go out as soon as they are asked for.
         */
        @JvmStatic
        fun newReporter(context: Context, prefs: SharedPreferences, consent: AnalyticsConsentContract, scope: CoroutineScope): SingularSessionReporter {
            val sticky = CombinedStateCollector(consent, UpstreamFlowImpl(prefs, "dralalio.launcher.key.STICKY_CONSENT"), scope)
            return SingularSessionReporter(prefs, context, scope, context.packageManager, SingularClient(),
                object : AnalyticsSettings {}, SignedOutIdentity(), WorkScheduler(context), NoInstallReferrer(),
                object : SessionGate {
                    override suspend fun awaitReady() {}
                },
                ConsentRepository(ConsentStore(ConsentStateHolder((consent as AnalyticsConsentManager).consentStateHolder.stateFlow)), ConsentStore(sticky.storageManager)))
        }
    }
}
