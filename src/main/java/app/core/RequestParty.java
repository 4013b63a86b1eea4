package app.core;

/**
 * One side of a wallpaper request (the app that owns the target, or the app that asks): its
 * package and the policy that, when enabled, forbids it to change the wallpaper.
 */
public final class RequestParty {
    public final String packageName;
    public final Toggleable policy;

    public RequestParty(String packageName, Toggleable policy) {
        this.packageName = packageName;
        this.policy = policy;
    }
}
