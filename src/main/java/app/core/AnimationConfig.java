package app.core;

/**
 * How a dialog's animation plays: its speed in tenths of the normal speed (10: normal).
 */
public final class AnimationConfig {
    public final int speedTenths;

    public AnimationConfig(int speedTenths) {
        this.speedTenths = speedTenths;
    }

    public float getSpeed() {
        return speedTenths / 10f;
    }
}
