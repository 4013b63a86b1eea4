package app.core;

/**
 * A box layout's alignment of its children, as {@link android.view.Gravity} flags.
 */
public final class AlignmentHolder {
    public final int value;

    public AlignmentHolder(int value) {
        this.value = value;
    }
}
