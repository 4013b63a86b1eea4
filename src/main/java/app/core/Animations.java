package app.core;

import android.animation.ValueAnimator;

import kotlin.Unit;

/** Float animations driven by composition (Compose's animateFloatAsState), run on a ValueAnimator. */
public final class Animations {
    /** The spec used when the caller leaves it at its default: Compose's standard 300 ms easing. */
    private static final MotionSpec DEFAULT_SPEC = new MotionSpec(300L, 0L, Easings.DEFAULT);

    private Animations() {
    }

    /** Whether the system runs animations (the user has not turned them off). */
    public static final boolean enabled = android.animation.ValueAnimator.areAnimatorsEnabled();

    /**
     * A state that animates towards target each time target changes, starting at the first target.
     * Bit 2 of defaults means spec was left at its default; label names the animation for tools.
     */
    public static MutableValue animateFloat(float target, MotionSpec spec, String label, GroupComposer composer,
            int changed, int defaults) {
        MotionSpec motion = (defaults & 2) != 0 || spec == null ? DEFAULT_SPEC : spec;
        Object slot = composer.rememberedValue();
        if (slot == Composers.EMPTY) {
            slot = new AnimatedFloat(target, label);
            composer.updateRememberedValue(slot);
        }
        AnimatedFloat state = (AnimatedFloat) slot;
        if (state.target != target) {
            state.target = target;
            composer.recordSideEffect(() -> {
                state.animateTo(target, motion);
                return Unit.INSTANCE;
            });
        }
        return state;
    }

    /** The animated value; a new target cancels the running animation and starts from where it was. */
    static final class AnimatedFloat extends MutableValue {
        final String label;
        float target;
        private ValueAnimator animator;

        AnimatedFloat(float initial, String label) {
            super(initial);
            this.target = initial;
            this.label = label;
        }

        void animateTo(float to, MotionSpec spec) {
            if (animator != null) {
                animator.cancel();
            }
            float from = ((Number) getValue()).floatValue();
            ValueAnimator next = ValueAnimator.ofFloat(from, to);
            next.setDuration(spec.getDurationMillis());
            next.setStartDelay(spec.getDelayMillis());
            next.setInterpolator(spec.getEasing());
            next.addUpdateListener(update -> setValue(update.getAnimatedValue()));
            animator = next;
            next.start();
        }
    }
}
