package app.core;

/**
 * Receiver of an animation's configuration block (see {@link AnimationFactory#create}): the block
 * sets how far the view travels, the easing curve and the start delay.
 */
public class AnimationTarget {
    /** Distance travelled, as a fraction of the view's height. */
    public float distance;
    /** Easing curve, see {@link OverlayAnimation#interpolator}. */
    public int curve;
    public long delayMillis;

    /** Travel distance (fraction of the view's height), easing curve and start delay in ms. */
    public void animate(float distance, int curve, int delayMillis) {
        this.distance = distance;
        this.curve = curve;
        this.delayMillis = delayMillis;
    }

    /** {@link #animate} as the animation blocks of WorkDatabaseQueries call it. */
    public void add(float distance, int curve, int delayMillis) {
        animate(distance, curve, delayMillis);
    }

    /** {@link #animate} as the animation block of MigrationAndSetupTask calls it. */
    public void setProgress(float distance, int curve, int delayMillis) {
        animate(distance, curve, delayMillis);
    }
}
