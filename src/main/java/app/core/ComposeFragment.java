package app.core;

import android.os.Bundle;

import dralalio.launcher.R;

/**
 * Base of the onboarding screens drawn with the composer: the subclass renders its content in
 * {@link #renderContent} and is told by {@link #onEnterScreen} when its screen is done and the
 * flow moves on. {@link #finishScreen} takes the screen away, reporting a result code to the
 * parent under {@link #RESULT_KEY}.
 */
public abstract class ComposeFragment extends BaseFragment {
    /** Fragment-result key of {@link #finishScreen}'s code. */
    public static final String RESULT_KEY = "compose_fragment_result";

    /** Set once the screen's flow has moved on. */
    public boolean screenEntered;

    protected ComposeFragment() {
        super(0);
    }

    /** Called when the screen is done (its content finished) and the flow moves on. */
    public abstract void onEnterScreen();

    /**
     * Emits the screen's content. param carries the composer's change bits (bit 0 forces a
     * run).
     */
    public abstract void renderContent(int param, GroupComposer composer);

    /** Removes the screen with the fade-out animation after reporting resultCode to the parent. */
    public void finishScreen(int resultCode) {
        if (!isAdded()) {
            return;
        }
        Bundle result = new Bundle();
        result.putInt(RESULT_KEY, resultCode);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        fadeOut(R.anim.fade_out_fragment);
    }
}
