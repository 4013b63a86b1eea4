package app.core;

/** A property of a layout node that a composable writes ({@link StepWriter#set}). */
public final class StepKey {
    public final String name;

    public StepKey(String name) {
        this.name = name;
    }
}
