package app.core;

/** A baseline shift (a fraction of the font's ascent), as restored by its saver (case 2). */
public final class StateValue {
    public final float value;

    public StateValue(float value) {
        this.value = value;
    }
}
