package app.core;

/** An on/off state a block configures, such as whether an option is enabled. */
public class ToggleState {
    public boolean enabled;
}
