package app.core;

/** A float a lambda shares with the code around it and changes (Kotlin's Ref.FloatRef). */
public final class FloatState {
    public float value;

    public FloatState(float value) {
        this.value = value;
    }
}
