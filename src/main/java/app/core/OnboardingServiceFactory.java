package app.core;

import androidx.fragment.app.Fragment;

/**
 * Initializers of the onboarding fragment's inject() lazies, selected by number. (Declared in the
 * first commit as a second class named ServiceFactory.)
 */
public final class OnboardingServiceFactory implements Factory {
    public final int serviceIndex;
    public final Fragment fragment;

    public OnboardingServiceFactory(Fragment fragment, int serviceIndex) {
        this.serviceIndex = serviceIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every call resolves again through the fragment's Koin scope. Indexes 0 to 4 pick a fixed
        // class. Any other value, including negatives, falls through to AppShortcutManager.
        switch (serviceIndex) {
            case 0:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(AnalyticsConsentContract.class), null, null);
            case 1:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(InitStatus.class), null, null);
            case 2:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(DefaultLauncherChecker.class), null, null);
            case 3:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(AnimationFactory2.class), null, null);
            case 4:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(ThemeProvider.class), null, null);
            default:
                return CoroutineLauncher.forOwner(fragment)
                    .get(AppContextHolder.get(AppShortcutManager.class), null, null);
        }
    }
}
