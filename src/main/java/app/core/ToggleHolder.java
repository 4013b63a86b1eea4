package app.core;

/** Something that updates itself on a toggle change, but only while {@link #active}. */
public abstract class ToggleHolder {
    public boolean active;

    public abstract void update();
}
