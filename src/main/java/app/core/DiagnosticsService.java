package app.core;

/** The service diagnostics are collected by; TaskDispatcher2 11 is run on it with the {@link DiagnosticsConfig}. */
public final class DiagnosticsService {
}
