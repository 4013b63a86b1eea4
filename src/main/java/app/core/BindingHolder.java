package app.core;

/** A kind of list row with the {@link RowBinder} that fills its views. */
public final class BindingHolder {
    public final RowBinder binder;

    public BindingHolder(RowBinder binder) {
        this.binder = binder;
    }
}
