package app.core;

/**
 * An entry of an information screen, known by its label.
 */
public class ScreenEntry {
    public final CharSequence label;

    public ScreenEntry(CharSequence label) {
        this.label = label;
    }
}
