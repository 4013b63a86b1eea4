package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The score and timer of a round of the home screen's arcade game; one instance is shared by the
 * {@link HomeLauncherController} and its menu.
 */
public final class StatsTracker {
    /** Points scored in this round. */
    public int score;
    /** Time left of the round, out of {@link #denominator}. */
    public float numerator;
    /** Length of the round. */
    public float denominator = 1f;
    /** Told (with the controller) when the round's time is up. */
    public Function1<Object, Object> callback = controller -> Unit.INSTANCE;
}
