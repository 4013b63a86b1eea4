package app.core;

/**
 * Flags of the onboarding flow: favorite is set once the user reached the favourites from an
 * earlier run (then the first-run analytics and the first-start preferences are skipped); pending
 * while onboarding has not finished; dismissed once the user closed the first-start screen before
 * finishing it (it is shown again on the next start).
 */
public class OnboardingFlags {
    public boolean favorite;
    public boolean pending = true;
    public boolean dismissed;
}
