package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;

/**
 * Base of the onboarding screens drawn with the composer: the subclass renders its content in
 * {@link #renderContent} and is told by {@link #onEnterScreen} when its screen is done and the
 * flow moves on. {@link #finishScreen} takes the screen away, reporting a result code to the
 * parent under {@link #RESULT_KEY}. While its view is started, the content is composed
 * ({@link SlotComposer}) once a frame; a screen added without a container is shown over the
 * activity's whole content.
 */
public abstract class ComposeFragment extends BaseFragment {
    /** How often the content is composed again while shown. */
    private static final long FRAME_MILLIS = 16L;

    private final Handler frames = new Handler(Looper.getMainLooper());
    private SlotComposer composer;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (composer == null) {
                return;
            }
            if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                composer.compose((c, changed) -> {
                    renderContent((Integer) changed, (GroupComposer) c);
                    return kotlin.Unit.INSTANCE;
                });
            }
            frames.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Fragment-result key of {@link #finishScreen}'s code. */
    public static final String RESULT_KEY = "compose_fragment_result";

    /** Set once the screen's flow has moved on. */
    public boolean screenEntered;

    protected ComposeFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view.getParent() == null) {
            ((ViewGroup) requireActivity().findViewById(android.R.id.content)).addView(view);
        }
        composer = new SlotComposer(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), (FrameLayout) view);
        frames.post(frame);
    }

    @Override
    public void onDestroyView() {
        frames.removeCallbacks(frame);
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
        View view = getView();
        if (view != null && view.getParent() == requireActivity().findViewById(android.R.id.content)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        super.onDestroyView();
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
