package app.core;

import android.graphics.BlurMaskFilter;

import java.util.ArrayList;

/**
 * A layer of a Lottie animation (Lottie's BaseLayer): it runs the animations of its contents, may
 * blur them, and keeps the last blur filter made so contents with the same radius share it.
 */
public class RenderLayer {
    public final ArrayList animations = new ArrayList();
    public final Blur blur;
    public float cachedBlurRadius;
    public BlurMaskFilter cachedBlurFilter;

    public RenderLayer(Blur blur) {
        this.blur = blur;
    }

    /** The layer's blur effect, or null. */
    public Blur getBlurProperty() {
        return blur;
    }

    public void addAnimation(AnimatedValue animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(AnimatedValue animation) {
        animations.remove(animation);
    }

    /** A blur effect: how much to blur, as an animated amount. */
    public static final class Blur {
        public final AnimatableFloat amount;

        public Blur(AnimatableFloat amount) {
            this.amount = amount;
        }
    }
}
