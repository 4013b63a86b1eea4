package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The launcher's analytics consent contract, one of the types the dependency graph hands out:
 * the user's analytics and marketing analytics choices and what they switch (AnalyticsConsentManager).
 * The ...AndWait setters are Kotlin suspend functions.
 */
public interface AnalyticsConsentContract {
    boolean isAnalyticsEnabled();

    boolean isMarketingAnalyticsEnabled();

    void setAnalyticsEnabled(boolean enabled);

    void setMarketingAnalyticsEnabled(boolean enabled);

    Object setAnalyticsEnabledAndWait(boolean enabled, Continuation<? super Unit> continuation);

    Object setMarketingAnalyticsEnabledAndWait(boolean enabled, Continuation<? super Unit> continuation);

    boolean isCollectionEnabled();

    /** Whether analytics data may be collected, {@link #isCollectionEnabled}. */
    default boolean isAnalyticsCollectionEnabled() {
        return isCollectionEnabled();
    }

    void initialize(boolean analyticsEnabled, boolean marketingAnalyticsEnabled);

    boolean isInitialized();

    void migrateLegacyAnalyticsPreference(boolean enabled);

    void applyInitialConsentState(boolean analyticsEnabled, boolean marketingAnalyticsEnabled);
}
