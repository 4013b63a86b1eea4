package app.core;

/** A {@link Spring} set up the way androidx' SpringForce is: its setters give the spring back. */
public final class SpringConfig extends Spring {
    public SpringConfig(float finalPosition) {
        super(finalPosition);
    }

    public SpringConfig setDampingRatio(float ratio) {
        damping(ratio);
        return this;
    }

    public SpringConfig setStiffness(float stiffness) {
        stiffness(stiffness);
        return this;
    }
}
