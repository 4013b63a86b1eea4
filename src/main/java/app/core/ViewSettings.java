package app.core;

/**
 * How a list row is shown: {@link #visible} off hides it.
 */
public final class ViewSettings {
    public boolean visible = true;
}
