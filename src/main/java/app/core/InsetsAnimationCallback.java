/*
 * Adapts the platform WindowInsetsAnimation callback to an InsetsAnimationListener by turning each
 * platform animation into a cached InsetsAnimationWrapper. The mAnimations map keeps one wrapper
 * per platform animation from its first callback until onEnd removes it, so the prepare, start,
 * progress and end calls for one animation reach the listener with the same object. Progress calls
 * reuse a single running list that is refilled on each call and pass the listener a read-only view
 * of it.
 */
package app.core;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimation.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends Callback {
    /**
     * Created lazily on the first onProgress, then cleared rather than replaced on later calls so
     * that the unmodifiable view stays bound to it.
     */
    public ArrayList<InsetsAnimationWrapper> mRunningAnimations;
    public List<InsetsAnimationWrapper> mUnmodifiableRunningAnimations;
    public final HashMap<WindowInsetsAnimation, InsetsAnimationWrapper> mAnimations = new HashMap<>();
    public final InsetsAnimationListener mWrapped;

    public InsetsAnimationCallback(InsetsAnimationListener callback) {
        super(callback.dispatchMode);
        this.mWrapped = callback;
    }

    /**
     * Returns the cached wrapper or creates one. On API 30 and above its state wraps the platform
     * animation; below that, no platform wrapper is attached.
     */
    public final InsetsAnimationWrapper stateFor(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationWrapper wrapAnimationState = this.mAnimations.get(windowInsetsAnimation);
        if (wrapAnimationState == null) {
            wrapAnimationState = new InsetsAnimationWrapper(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                wrapAnimationState.state = new PlatformInsetsAnimation(windowInsetsAnimation);
            }
            this.mAnimations.put(windowInsetsAnimation, wrapAnimationState);
        }
        return wrapAnimationState;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // The listener gets the wrapper before the map entry is dropped, so any later callback for
        // the same animation would create a fresh wrapper.
        this.mWrapped.onEnd(stateFor(windowInsetsAnimation));
        this.mAnimations.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        // Registers the wrapper ahead of onStart; the listener's onPrepare itself receives no
        // argument.
        stateFor(windowInsetsAnimation);
        this.mWrapped.onPrepare();
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        ArrayList<InsetsAnimationWrapper> arrayList = this.mRunningAnimations;
        if (arrayList == null) {
            ArrayList<InsetsAnimationWrapper> arrayList2 = new ArrayList<>(list.size());
            this.mRunningAnimations = arrayList2;
            this.mUnmodifiableRunningAnimations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walks the list from last to first, so the running list holds the animations in reverse
        // platform order. Each one's current fraction is copied into its wrapper.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = list.get(size);
            InsetsAnimationWrapper stateFor = stateFor(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            stateFor.state.setFraction(fraction);
            this.mRunningAnimations.add(stateFor);
        }
        // The insets the listener returns are converted back to the platform type and become this
        // callback's result.
        return this.mWrapped.onProgress(WindowInsetsWrapper.wrap(windowInsets, null), this.mUnmodifiableRunningAnimations).toPlatform();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationWrapper stateFor = stateFor(windowInsetsAnimation);
        AnimationBounds boundsCompat = new AnimationBounds(bounds);
        AnimationBounds onStart = this.mWrapped.onStart(stateFor, boundsCompat);
        // The listener may return altered bounds, and their lower and upper insets become the
        // platform bounds.
        return new WindowInsetsAnimation.Bounds(onStart.lower.toPlatformInsets(), onStart.upper.toPlatformInsets());
    }
}
