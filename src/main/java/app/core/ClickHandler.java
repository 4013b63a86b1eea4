/*
 * Click listener whose behaviour is fixed by the kind passed in with its ScreenController. Kind 0
 * starts coroutine work on the currently active activity; any other kind dispatches the current
 * state value back through the controller's value source.
 */
package app.core;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final ScreenController owner;

    public ClickHandler(ScreenController screenController, int i) {
        this.kind = i;
        this.owner = screenController;
    }

    public final void onClick(View view) {
        int i = this.kind;
        ScreenController screenController = this.owner;
        // Only 0 is matched explicitly, so every other kind falls to the default branch.
        switch (i) {
            case 0:
                ActivityTracker activityTracker = ActivityTracker.instance;
                BaseLauncherActivity findActiveActivity = activityTracker.findActiveActivity();
                // With no active activity the click does nothing.
                if (findActiveActivity != null) {
                    CoroutineLauncher.launch(PreviewTag.tagOf(findActiveActivity), null, 0, new PulseLoop(screenController, findActiveActivity, null, 26), 3);
                    return;
                }
                return;
            default:
                ((ValueSourceImpl) screenController.valueSource).dispatch(new LambdaInvoker(5, ((StateSourceImpl) screenController.stateSource).currentValue(), screenController));
                return;
        }
    }
}
