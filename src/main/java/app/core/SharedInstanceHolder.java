/*
 * supply always returns one shared static SettingsKind(5), whatever sourceRef the holder was built
 * with.
 */
package app.core;

// Package: app.core

public final class SharedInstanceHolder extends ModifierNode implements ValueSupplier {
    /**
     * Created once when the class loads and shared by every instance.
     */
    public static final SettingsKind EMPTY_INSTANCE = new SettingsKind(5);
    public final SourceRef sourceRef;

    public SharedInstanceHolder(SourceRef sourceRef) {
        this.sourceRef = sourceRef;
    }

    @Override
    public final Object supply() {
        return EMPTY_INSTANCE;
    }
}
