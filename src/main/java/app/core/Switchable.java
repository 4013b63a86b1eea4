package app.core;

/** Something that can be switched on and off (ContinuationTask 6 switches the host off). */
public interface Switchable {
    void setEnabled(boolean enabled);
}
