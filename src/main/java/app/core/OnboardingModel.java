package app.core;

import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * What the first-start screen works with when the terms are accepted: the terms status, the
 * onboarding analytics choice ({@link OnboardingAnalyticsPreferences2}), the analytics consent
 * ({@link AnalyticsConsentManager}), the consent mode ({@link ConsentManager}) and the wallpapers
 * ({@link WallpaperRepository}). The last four come from the dependency graph (null when it has
 * none).
 */
public abstract class OnboardingModel extends ViewModel {
    public final InitStatus initStatus;
    public final Object analytics;
    public final Object consentContract;
    public final ConsentManager consentManager;
    public final Object wallpaperRepository;
    /** Set once the consent mode was set up after the terms were accepted. */
    public volatile boolean consentInitialized;

    protected OnboardingModel(InitStatus initStatus) {
        this.initStatus = initStatus;
        this.analytics = lookup(OnboardingAnalyticsPreferences2.class);
        this.consentContract = lookup(AnalyticsConsentContract.class);
        this.consentManager = (ConsentManager) lookup(ConsentManager.class);
        this.wallpaperRepository = lookup(WallpaperRepository.class);
    }

    private static Object lookup(Class<?> type) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        return koin == null ? null : koin.getOrNull(ServiceLocator.keyOf(type), null, null);
    }
}
