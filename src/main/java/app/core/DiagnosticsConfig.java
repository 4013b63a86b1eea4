package app.core;

/** How diagnostics are collected; the one instance is {@link DiagnosticsConfigHolder#INSTANCE}. */
public final class DiagnosticsConfig {
}
