package app.core;

/** Hands out the converter of launcher activities to App rows. */
public final class ConverterProvider {
    private final AppInfoConverter converter;

    public ConverterProvider(AppInfoConverter converter) {
        this.converter = converter;
    }

    public AppInfoConverter getConverter() {
        return converter;
    }
}
