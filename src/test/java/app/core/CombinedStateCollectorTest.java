/*
 * Checks how CombinedStateCollector merges the consent stored as a bit mask in preferences with
 * the live consent of an AnalyticsConsentManager. The stored mask is ANDed with live consent and
 * written back in narrowed form. Later live consent never widens it again, and a missing mask is
 * seeded from live consent. Each test sets up live consent first, creates the collector
 * afterwards, and cancels the shared unconfined scope at the end.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticky consent and its stored bit mask (bit 0 analytics, bit 1 marketing). */
@RunWith(RobolectricTestRunner.class)
public class CombinedStateCollectorTest {
    private static final String MASK_KEY = "sticky_consent_mask";

    /**
     * Both tests use this to build a manager from new collaborators that share the given
     * preferences and scope.
     */
    private static AnalyticsConsentManager manager(Application app, SharedPreferences prefs, CoroutineScope scope) {
        ConsentManager consent = new ConsentManager(app);
        return new AnalyticsConsentManager(prefs, scope, new TaskRunner(app),
                new ConsentRegionProvider(app), consent, new FirebaseAnalyticsController(),
                new ConsentSyncManager(app, prefs, new InitHandle(prefs), consent),
                new UpdateModeRepository(null), new AnalyticsInitializationState());
    }

    @Test
    public void storedMaskOnlyNarrowsWithLiveConsent() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("sticky-narrow", Context.MODE_PRIVATE);
        // Mask 3 is binary 11, so analytics and marketing are both allowed. commit writes
        // synchronously, so the mask is in place before the collector reads it.
        prefs.edit().putInt(MASK_KEY, 3).commit();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        AnalyticsConsentManager manager = manager(app, prefs, scope);
        // Marketing is never set live, and the narrowed result below shows it counts as off.
        manager.setAnalyticsEnabled(true);

        CombinedStateCollector collector = new CombinedStateCollector(manager, new UpstreamFlowImpl(prefs, MASK_KEY), scope);
        // Stored (true, true) AND live (true, false).
        assertEquals(new ConsentState(true, false), collector.getConsentFlow().getValue());
        // 3 AND 1 gives 1, so only bit 0 survives, and it is written back as soon as the collector
        // is built.
        assertEquals(1, prefs.getInt(MASK_KEY, -1));

        manager.setAnalyticsEnabled(false);
        // Revoking analytics clears bit 0 as well: 1 AND 0 gives 0.
        assertEquals(0, prefs.getInt(MASK_KEY, -1));
        // Consent given again later does not widen the sticky consent.
        manager.setAnalyticsEnabled(true);
        // Re-enabling analytics does not bring bit 0 back, so the mask keeps only what every live
        // state so far has allowed.
        assertEquals(0, prefs.getInt(MASK_KEY, -1));
        // The stored state stays (false, false) even though live analytics is now on.
        assertEquals(new ConsentState(false, false), collector.getStorageManager().getValue());
        // Cancelling the scope stops whatever the collector started in it, so nothing carries over
        // into the next test.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void missingMaskIsFilledFromLiveConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // This file has no mask key yet, and the -1 default below would show if none were written.
        SharedPreferences prefs = app.getSharedPreferences("sticky-fill", Context.MODE_PRIVATE);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        AnalyticsConsentManager manager = manager(app, prefs, scope);
        manager.setAnalyticsEnabled(true);
        manager.setMarketingAnalyticsEnabled(true);

        CombinedStateCollector collector = new CombinedStateCollector(manager, new UpstreamFlowImpl(prefs, MASK_KEY), scope);
        // With no stored mask, the collector writes the live state: both flags are on, so bits 0
        // and 1 give 3.
        assertEquals(3, prefs.getInt(MASK_KEY, -1));
        assertEquals(new ConsentState(true, true), collector.getConsentFlow().getValue());
        CoroutineScopeKt.cancel(scope, null);
    }
}
