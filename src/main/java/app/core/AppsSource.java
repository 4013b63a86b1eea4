package app.core;

/** Where a list of apps in a dialog comes from: a suspend lambda that loads them. */
public final class AppsSource {
    public final CoroutineFunction loader;

    public AppsSource(CoroutineFunction loader) {
        this.loader = loader;
    }
}
