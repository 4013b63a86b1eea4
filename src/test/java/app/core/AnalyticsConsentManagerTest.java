/*
 * Builds an AnalyticsConsentManager by hand from new collaborators over a private preferences
 * file, then switches analytics on and off. After each switch it checks three things: the stored
 * preference flag, the FirebaseAnalyticsController and the manager itself all report the same
 * state.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentManagerTest {

    /**
     * In the default (V1) consent mode the user's analytics choice is stored and switches
     * collection on and off at once.
     */
    @Test
    public void analyticsChoiceIsStoredAndSwitchesCollection() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("consent-test", Context.MODE_PRIVATE);
        // If the manager launches work in this scope, the unconfined dispatcher starts it at once
        // on the test thread, up to its first suspension.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        ConsentManager consent = new ConsentManager(app);
        FirebaseAnalyticsController controller = new FirebaseAnalyticsController();
        AnalyticsConsentManager manager = new AnalyticsConsentManager(prefs, scope, new TaskRunner(app),
                new ConsentRegionProvider(app), consent, controller,
                new ConsentSyncManager(app, prefs, new InitHandle(prefs), consent),
                new UpdateModeRepository(null), new AnalyticsInitializationState());

        // A fresh preferences file holds no choice yet, so collection starts off.
        assertFalse(manager.isCollectionEnabled());
        manager.setAnalyticsEnabled(true);
        // The default passed to getBoolean is the opposite of the expected value, so this passes
        // only if the key was really written as true.
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        assertTrue(controller.isCollectionEnabled());
        assertTrue(manager.isCollectionEnabled());

        manager.setAnalyticsEnabled(false);
        // Here the default is true, so a missing key would fail the check, and only a stored false
        // passes.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANALYTICS", true));
        assertFalse(controller.isCollectionEnabled());
        assertFalse(manager.isCollectionEnabled());
    }
}
