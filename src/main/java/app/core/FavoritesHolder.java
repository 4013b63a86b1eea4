package app.core;

/**
 * The onboarding favourites step: the instance refreshed when favourites were added, the list
 * source whose size is reported, and the onboarding flags (OnboardingActions 6).
 */
public class FavoritesHolder {
    public Instance instance;
    public ItemSource source;
    public OnboardingFlags state;
}
