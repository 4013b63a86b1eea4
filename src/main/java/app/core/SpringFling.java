package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring animation of one property of a view (androidx' SpringAnimation): set {@link #spring} and
 * the start {@link #velocity}, then {@link #start} it towards a rest position.
 */
public final class SpringFling {
    public static final DynamicAnimation.ViewProperty SCALE_X = DynamicAnimation.SCALE_X;
    public static final DynamicAnimation.ViewProperty SCALE_Y = DynamicAnimation.SCALE_Y;
    public static final DynamicAnimation.ViewProperty TRANSLATION_X = DynamicAnimation.TRANSLATION_X;

    public final View view;
    public final DynamicAnimation.ViewProperty property;
    public Spring spring;
    public float velocity;

    public SpringFling(View view, DynamicAnimation.ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    /** Flings the property with {@link #velocity} and lets the spring bring it to {@code finalPosition}. */
    public void start(float finalPosition) {
        SpringForce force = new SpringForce(finalPosition);
        if (spring != null) {
            force.setDampingRatio(spring.force.getDampingRatio());
            force.setStiffness(spring.force.getStiffness());
        }
        new SpringAnimation(view, property).setSpring(force).setStartVelocity(velocity).start();
    }
}
