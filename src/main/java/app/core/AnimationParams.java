package app.core;

import android.content.DialogInterface;
import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Content of a dialog that shows a Lottie animation (layout dialog_content_animation): the raw
 * animation resource, whether it draws in hardware, whether it loads only once the dialog is
 * shown, and what sets the animation view up first ({@link AnimationConfig}). Called as (dialog,
 * contentView) when the content is shown; {@link AnimationBinder} binds it.
 */
public final class AnimationParams implements CoroutineFunction {
    public final boolean hardwareAccelerated;
    public final boolean waitUntilShown;
    public final Action config;
    public final int rawRes;

    public AnimationParams(boolean hardwareAccelerated, boolean waitUntilShown, Action config, int rawRes) {
        this.hardwareAccelerated = hardwareAccelerated;
        this.waitUntilShown = waitUntilShown;
        this.config = config;
        this.rawRes = rawRes;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        return bind(rawRes, dialog, (View) contentView, hardwareAccelerated, config, waitUntilShown);
    }

    /**
     * Binds animationRes into the animation view of the shown dialog's content (root) on the main
     * thread: {@link AnimationBinder} waits for the dialog when asked, hands the view to
     * callback, then loads and plays the animation.
     */
    static Object bind(int animationRes, Object dialog, View root, boolean hardwareAccelerated, Action callback, boolean waitUntilShown) {
        DelayProvider shown = dialog instanceof DelayProvider ? (DelayProvider) dialog
                : new DelayProvider(root.getContext(), root, ((DialogInterface) dialog)::dismiss);
        // The content is bound once the dialog is on screen.
        shown.onShown();
        AnimationBinder binder = new AnimationBinder(animationRes, root, hardwareAccelerated, callback, waitUntilShown, shown);
        CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), Dispatchers.getMain(), 0,
                (scope, continuation) -> binder.invoke((kotlin.coroutines.Continuation) continuation), 2);
        return UnitValue.INSTANCE;
    }
}
