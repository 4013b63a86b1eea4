package app.core;

/**
 * Gives the value a holder has now (e.g. the preview config a sheet keeps changing); as the
 * {@link SlideshowState} of the sheet's preview slideshow, it runs outside the graph.
 */
public final class HolderValueReader extends SlideshowState implements Factory<Object> {
    private final DataHolder holder;

    public HolderValueReader(DataHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.value;
    }
}
