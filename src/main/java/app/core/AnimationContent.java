package app.core;

import android.view.View;

/**
 * Content callback of a dialog that shows an animation ({@code R.layout.dialog_content_animation}):
 * the animation, whether it draws in hardware, whether it loads only once the dialog is shown, and
 * what the animation view is handed to before the animation loads; {@link AnimationBinder} binds
 * it ({@link AnimationParams#bind}).
 */
public final class AnimationContent implements CoroutineFunction {
    public final boolean hardwareAccelerated;
    public final boolean waitUntilShown;
    public final Action onView;
    public final int animationRes;

    public AnimationContent(boolean hardwareAccelerated, boolean waitUntilShown, Action onView, int animationRes) {
        this.hardwareAccelerated = hardwareAccelerated;
        this.waitUntilShown = waitUntilShown;
        this.onView = onView;
        this.animationRes = animationRes;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        return AnimationParams.bind(animationRes, dialog, (View) contentView, hardwareAccelerated, onView, waitUntilShown);
    }
}
