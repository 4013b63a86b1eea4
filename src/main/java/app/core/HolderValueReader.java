package app.core;

/** Gives the value a holder has now (e.g. the preview config a sheet keeps changing). */
public final class HolderValueReader implements Factory<Object> {
    private final DataHolder holder;

    public HolderValueReader(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.value;
    }
}
