package app.core;

/**
 * A typeface that fonts still loading may replace: drawn now with {@link AsyncFontLoad#initial},
 * and with the loaded font once {@link AsyncFontLoad} has it.
 */
public final class AsyncTypefaceResult {
    public final AsyncFontLoad load;

    public AsyncTypefaceResult(AsyncFontLoad load) {
        this.load = load;
    }

    public Object getValue() {
        return load.current;
    }
}
