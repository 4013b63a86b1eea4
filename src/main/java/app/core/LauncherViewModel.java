package app.core;

/**
 * The launcher's view model, one instance for all its activities (the dependency graph hands it
 * out): it shows dialogs and sheets over the activity of their screen (see ValueSourceImpl).
 */
public class LauncherViewModel extends ValueSourceImpl {
    /**
     * Work for the screen: each request posted here is run by the launcher activity observing it
     * (BaseLauncherActivity.onCreate). It hides ValueSourceImpl's state of dialog entries; code
     * that reaches this view model as a ValueSource(Impl) reads that one.
     */
    public final StateHolder<RunRequest> state = new StateHolder<>();
    /** The state of the screen's loading: an {@link AppScopeState} once the screen is set up. */
    public final StateHolder<Object> loadingView = new StateHolder<>();

    /**
     * The screen's run of the latest request from this view model (DialogActionLambda case 23);
     * each new request cancels the run before it.
     */
    public kotlinx.coroutines.Job currentJob;

    /** Told when an interstitial ad is available (RouterCallbacks.onStateChanged); null when no one listens. */
    public volatile AdAvailableListener interstitialAdAvailableListener;

    /**
     * Locks a control while the user moves the wallpaper in the crop view:
     * locked, it fades out and takes no touches; unlocked, it comes back.
     */
    public static void setInteractionLocked(android.view.View view, boolean locked) {
        view.setEnabled(!locked);
        view.animate().alpha(locked ? 0f : 1f).setDuration(150).start();
    }
}
