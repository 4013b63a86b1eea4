package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The launcher's animation service: builds the animations that screens play over their views.
 */
public class AnimationFactory implements AnimationFactory2 {
    /**
     * An animation of speed (1 quick, 2 normal, 3 slow) configured by configure, which receives
     * an {@link AnimationTarget}.
     */
    public OverlayAnimation create(int speed, Function1 configure) {
        AnimationTarget target = new AnimationTarget();
        configure.invoke(target);
        return new OverlayAnimation(150L * Math.max(speed, 1), target.distance, target.curve, target.delayMillis);
    }
}
