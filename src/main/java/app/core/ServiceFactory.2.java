package app.core;

public final class ServiceFactory implements Factory {
    public final int serviceIndex;
    public final OnboardingFragment fragment;

    public ServiceFactory(OnboardingFragment fragment, int serviceIndex) {
        this.serviceIndex = serviceIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object create() {
        // Every call starts a new launch through CoroutineLauncher for the fragment. Indexes 0 to
        // 4 pick a fixed class. Any other value, including negatives, falls through to
        // AppShortcutManager.
        switch (serviceIndex) {
            case 0:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(AnalyticsConsentContract.class), null, null);
            case 1:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(InitStatus.class), null, null);
            case 2:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(DefaultLauncherChecker.class), null, null);
            case 3:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(AnimationFactory2.class), null, null);
            case 4:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(ThemeProvider.class), null, null);
            default:
                return CoroutineLauncher.forOwner(fragment)
                    .launch(AppContextHolder.get(AppShortcutManager.class), null, null);
        }
    }
}
