/*
 * Keeps the user's analytics and marketing-analytics consent in two SharedPreferences-backed
 * properties, mirrors them into a StateFlow and pushes changes to the tracker, the collection
 * controller and the consent store. The store's update mode picks the path: in V1, analytics
 * changes are applied synchronously and marketing changes are only stored, while in V2 a coroutine
 * in the injected scope persists consent. Each setter leaves its work in pendingUpdateJob, which
 * the AndWait variants join under updateMutex. initialize refuses to run while that mutex is held.
 */
package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AnalyticsConsentManager(
    private val sharedPreferences: SharedPreferences,
    private val scope: CoroutineScope,
    private val taskRunner: TaskRunner,
    private val consentRegionProvider: ConsentRegionProvider,
    private val consentNotifier: ConsentManager,
    private val firebaseAnalyticsController: FirebaseAnalyticsController,
    private val consentStateUpdater: ConsentSyncManager,
    private val consentStore: UpdateModeRepository,
    private val initializationState: AnalyticsInitializationState,
) : AnalyticsConsentContract {

    /**
     * The callback rebuilds consentState from both getters, so collectors always receive the pair
     * rather than a single changed flag.
     */
    private var areErrorAndInteractionReportsEnabledByUserPref by ObservablePreference(
        Preferences.create(sharedPreferences, "dralalio.launcher.key.ANALYTICS", false)
    ) {
        consentState.value = ConsentState(isAnalyticsEnabled(), isMarketingAnalyticsEnabled())
    }

    private var areMarketingAnalyticsEnabledByUserPref by ObservablePreference(
        Preferences.create(sharedPreferences, "dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED", false)
    ) {
        consentState.value = ConsentState(isAnalyticsEnabled(), isMarketingAnalyticsEnabled())
    }

    /**
     * Seeded from the stored preferences at construction; after that it changes only through the
     * two preference callbacks.
     */
    private val consentState: MutableStateFlow<ConsentState> =
        MutableStateFlow(ConsentState(isAnalyticsEnabled(), isMarketingAnalyticsEnabled()))

    val consentStateHolder = ConsentStateHolderImpl(consentState)

    /**
     * Starts as an already-completed job so a join before any update returns at once. Each update
     * replaces it rather than chaining, so a join waits only for the latest update.
     */
    private var pendingUpdateJob: Job = CompletableDeferred<Unit>().apply { complete(Unit) }
    /**
     * Serializes the AndWait calls, and initialize probes it with tryLock.
     */
    private val updateMutex = Mutex()
    /**
     * Set by the legacy migration when analytics end up off; only the V2 enable path clears it.
     */
    private var areAnalyticsDisabledByLegacyMigration by
        Preferences.create(sharedPreferences, "dralalio.launcher.key.ANALYTICS_DISABLED_VIA_LEGACY_MIGRATION", false)

    override fun isAnalyticsEnabled(): Boolean = areErrorAndInteractionReportsEnabledByUserPref

    override fun isMarketingAnalyticsEnabled(): Boolean = areMarketingAnalyticsEnabledByUserPref

    override fun setAnalyticsEnabled(enabled: Boolean) {
        // On an unchanged value, pendingUpdateJob is also left as is, so an AndWait caller joins
        // whatever job was set last.
        if (isAnalyticsEnabled() == enabled) return

        areErrorAndInteractionReportsEnabledByUserPref = enabled
        applyAnalyticsConsent(enabled)
    }

    override fun setMarketingAnalyticsEnabled(enabled: Boolean) {
        if (isMarketingAnalyticsEnabled() == enabled) return

        areMarketingAnalyticsEnabledByUserPref = enabled
        // Only V2 does work here: it persists the current analytics flag with the new marketing
        // flag. The tracker is not touched for marketing changes.
        pendingUpdateJob = when (consentStore.updateMode) {
            UpdateMode.V1 -> CompletableDeferred<Unit>().apply { complete(Unit) }
            UpdateMode.V2 -> scope.launch {
                consentStateUpdater.persistConsent(isAnalyticsEnabled(), enabled, isInitialized())
            }
        }
    }

    override suspend fun setAnalyticsEnabledAndWait(enabled: Boolean) {
        updateMutex.withLock {
            setAnalyticsEnabled(enabled)
            // The join happens inside the lock and after the setter replaced the job, so a second
            // caller waits until the first caller's update has finished.
            pendingUpdateJob.join()
        }
    }

    override suspend fun setMarketingAnalyticsEnabledAndWait(enabled: Boolean) {
        updateMutex.withLock {
            setMarketingAnalyticsEnabled(enabled)
            pendingUpdateJob.join()
        }
    }

    private fun applyAnalyticsConsent(enabled: Boolean) {
        pendingUpdateJob = when (consentStore.updateMode) {
            UpdateMode.V1 -> {
                syncAnalyticsConsent(enabled)
                CompletableDeferred<Unit>().apply { complete(Unit) }
            }

            // The Job from launch is what AndWait callers join.
            UpdateMode.V2 -> scope.launch { syncMarketingConsentV2(this@AnalyticsConsentManager, enabled) }
        }
    }

    /**
     * Both branches clear lastAnalyticsState and lastMarketingState. Disabling also resets the
     * tracker's collected data.
     */
    private fun syncAnalyticsConsent(enabled: Boolean) {
        val firebaseAnalytics = consentNotifier.tracker
        if (enabled) {
            initializationState.lastAnalyticsState = null
            initializationState.lastMarketingState = null
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
            firebaseAnalyticsController.enableCollection()
            return
        }

        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        firebaseAnalytics.resetAnalyticsData()
        firebaseAnalyticsController.disableCollection()
        initializationState.lastAnalyticsState = null
        initializationState.lastMarketingState = null
    }

    /**
     * For example, with analytics on, mode V2, a region needing sync and consent not yet synced,
     * the result is false. With the same inputs but consent synced and taskRunner not blocking, it
     * is true. With analytics off, it is always false.
     */
    override fun isCollectionEnabled(): Boolean {
        if (isAnalyticsEnabled()) {
            if (consentStore.updateMode != UpdateMode.V1 &&
                consentRegionProvider.getConsentRegion().requiresConsentSync() &&
                !consentStateUpdater.isConsentSynced
            ) {
                return false
            }
            if (!taskRunner.isAnalyticsBlocked) return true
        }
        return false
    }

    /** Sets up analytics with the user's choices (as [initialize]). */
    fun initializeAnalytics(analyticsEnabled: Boolean, marketingAnalyticsEnabled: Boolean) =
        initialize(analyticsEnabled, marketingAnalyticsEnabled)

    override fun initialize(analyticsEnabled: Boolean, marketingAnalyticsEnabled: Boolean) {
        // tryLock fails immediately if an AndWait update holds the mutex, and error then turns
        // that overlap into an IllegalStateException instead of waiting.
        if (updateMutex.tryLock()) {
            try {
                applyInitialConsentState(analyticsEnabled, marketingAnalyticsEnabled)
            } finally {
                updateMutex.unlock()
            }
            return
        }
        error("Analytics were initialized while an analytics preference update was in progress")
    }

    /**
     * Maps the region ordinal: 0 and 2 give true, 1 gives false, and any other ordinal throws.
     */
    override fun isInitialized(): Boolean =
        when (consentRegionProvider.getConsentRegion().ordinal) {
            0 -> true
            1 -> false
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }

    // Applies the stored consent again even when the value itself stays the same.
    override fun migrateLegacyAnalyticsPreference(enabled: Boolean) {
        // Stored true with enabled true: the setter returns early and applyAnalyticsConsent(true)
        // reapplies. Stored false with enabled false: the setter does nothing, so false is applied
        // explicitly and the migration flag is set. In the mixed cases the setter flips the value
        // and applies it itself.
        if (isAnalyticsEnabled()) {
            if (enabled) {
                setAnalyticsEnabled(true)
                applyAnalyticsConsent(true)
                return
            }
            setAnalyticsEnabled(false)
            return
        }
        if (enabled) {
            setAnalyticsEnabled(true)
            return
        }
        setAnalyticsEnabled(false)
        applyAnalyticsConsent(false)
        areAnalyticsDisabledByLegacyMigration = true
    }

    override fun applyInitialConsentState(analyticsEnabled: Boolean, marketingAnalyticsEnabled: Boolean) {
        // Unlike the setters, this writes both preferences without a change check and does not
        // update pendingUpdateJob, so AndWait callers do not wait for the V2 launch below.
        areErrorAndInteractionReportsEnabledByUserPref = analyticsEnabled
        areMarketingAnalyticsEnabledByUserPref = marketingAnalyticsEnabled
        when (consentStore.updateMode) {
            UpdateMode.V1 -> syncAnalyticsConsent(analyticsEnabled)

            UpdateMode.V2 -> {
                initializationState.lastAnalyticsState = null
                initializationState.lastMarketingState = null
                if (analyticsEnabled) firebaseAnalyticsController.enableCollection() else firebaseAnalyticsController.disableCollection()
                consentNotifier.setConsent(analyticsEnabled, marketingAnalyticsEnabled)
                // In V2 the tracker's collection switch is set true whatever analyticsEnabled is.
                // The choice itself is passed through setConsent above.
                consentNotifier.tracker.setAnalyticsCollectionEnabled(true)
                scope.launch {
                    consentStateUpdater.persistConsent(analyticsEnabled, marketingAnalyticsEnabled, isInitialized())
                }
            }
        }
    }

    private companion object {

        /**
         * The marketing flag is read live from the controller at each call, so a marketing change
         * made while this runs can show up in the later calls.
         */
        suspend fun syncMarketingConsentV2(
            controller: AnalyticsConsentManager,
            enabled: Boolean,
        ) {
            val consentStorage = controller.consentStateUpdater
            val firebaseCollectionController = controller.firebaseAnalyticsController
            val initializationState = controller.initializationState
            val consentNotifier = controller.consentNotifier
            if (enabled) {
                initializationState.lastAnalyticsState = null
                initializationState.lastMarketingState = null
                firebaseCollectionController.enableCollection()
                consentNotifier.setConsent(true, controller.isMarketingAnalyticsEnabled())
                consentNotifier.tracker.setAnalyticsCollectionEnabled(true)
                // Checking first avoids a preference write when the flag is already false.
                if (controller.areAnalyticsDisabledByLegacyMigration) {
                    controller.areAnalyticsDisabledByLegacyMigration = false
                }
                consentStorage.persistConsent(true, controller.isMarketingAnalyticsEnabled(), controller.isInitialized())
                return
            }

            // On disable, consent is persisted before collection is stopped, the reverse of the
            // enable path, where persisting comes last.
            consentStorage.persistConsent(false, controller.isMarketingAnalyticsEnabled(), controller.isInitialized())
            firebaseCollectionController.disableCollection()
            consentNotifier.setConsent(false, controller.isMarketingAnalyticsEnabled())
            initializationState.lastAnalyticsState = null
            initializationState.lastMarketingState = null
        }
    }
}
