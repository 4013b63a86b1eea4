package app.core;

import androidx.dynamicanimation.animation.SpringForce;

/** The spring of a physics animation (androidx' SpringForce): its rest position, damping and stiffness. */
public class Spring {
    public final SpringForce force;

    public Spring(float finalPosition) {
        this.force = new SpringForce(finalPosition);
    }

    public void damping(float ratio) {
        force.setDampingRatio(ratio);
    }

    public void stiffness(float stiffness) {
        force.setStiffness(stiffness);
    }
}
