package app.core;

/** The home screen's controller as rows reach it: {@code source} shows its dialogs (a {@link ValueSourceImpl}). */
public final class FeatureHostHolder {
    public final Object source;

    public FeatureHostHolder(Object source) {
        this.source = source;
    }
}
