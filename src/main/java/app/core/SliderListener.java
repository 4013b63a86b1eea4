package app.core;

/** Told the value a slider tile was left at when the user lets go of it. */
public interface SliderListener {
    void onValueCommitted(Object key, int value);
}
