package app.core;

/** The input a text was laid out with, and the listener it was laid out for. */
public final class ItemSpec {
    public final ChangeListener listener;

    public ItemSpec(ChangeListener listener) {
        this.listener = listener;
    }
}
