package app.core;

/** Holds the one {@link DiagnosticsConfig}. */
public final class DiagnosticsConfigHolder {
    public static final DiagnosticsConfig INSTANCE = new DiagnosticsConfig();

    private DiagnosticsConfigHolder() {
    }
}
