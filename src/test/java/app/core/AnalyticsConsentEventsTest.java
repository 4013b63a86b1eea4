package app.core;

import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The launcher's analytics events reach Firebase Analytics (its stand-in) only while the user's
 * analytics consent, kept by the AnalyticsConsentManager made at start, allows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentEventsTest {
    @Test
    public void eventsAreLoggedOnlyWithTheUsersConsent() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AnalyticsConsentContract consent = GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null);
        assertTrue(consent instanceof AnalyticsConsentManager);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        // The choice the privacy prompt stored, as accepting the terms applies it: no analytics.
        consent.initialize(false, false);
        activity.findViewById(R.id.home_fab).performClick();
        View searchButton = activity.findViewById(R.id.drawer_fab);
        searchButton.performClick();
        assertEquals(0, analytics.loggedEvents.size());

        consent.setAnalyticsEnabled(true);
        searchButton.performClick();
        assertTrue(analytics.loggedEvents.toString(), analytics.loggedEvents.get(0).startsWith("fab_click"));
    }
}
