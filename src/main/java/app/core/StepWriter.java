package app.core;

/** Writes the properties of the node being built, and shows buttons (Compose's Updater and Button). */
public final class StepWriter {
    private StepWriter() {
    }

    public static void set(StepKey key, UiComposer composer, Object value) {
        composer.set(key, value);
    }

    /** Resets the node's key property. */
    public static void reset(UiComposer composer, StepKey key) {
        composer.set(key, null);
    }

    /**
     * A button with label, pressable while enabled, running onClick; modifier, changed and mask
     * (the Kotlin defaults mask) are the button's options the screener leaves at their defaults.
     */
    public static void button(CharSequence label, UiModifier modifier, boolean enabled, Object onClick, UiComposer composer,
            int changed, int mask) {
        composer.button(label, enabled, onClick);
    }
}
