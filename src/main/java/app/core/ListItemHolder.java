package app.core;

/**
 * An entry of the onboarding paywall: the list it is shown in, its owner, its callback and the
 * view it is anchored to (OnboardingActions 9).
 */
public class ListItemHolder {
    public HolderList list;
    public ItemOwner owner;
    public Object callback;
    public Object anchor;
}
