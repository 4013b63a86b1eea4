package app.core;

/** A choice of the value-prop screener: the key it is stored under and its label (a string resource). */
public final class ScreenerOption {
    public final String key;
    public final int labelRes;

    public ScreenerOption(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }
}
