package app.core;

/**
 * What a lazily made value of the framework SQLite database's reflection falls back to when the
 * hidden API it looks for is not there ({@link DependencyProvider} 12).
 */
public final class ReflectionFallback {
}
