package app.core;

/**
 * Where an app set ID comes from: its own value, and the source to fall back to (this ID
 * generated on the device) when the Play services one cannot be had.
 */
public class AppSetSource {
    public final Object delegate;
    private final Object value;

    public AppSetSource(Object value, AppSetSource delegate) {
        this.value = value;
        this.delegate = delegate;
    }

    public Object getValue() {
        return value;
    }
}
