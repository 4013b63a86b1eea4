package app.core;

/**
 * Companion of {@link SparkleShaderView} (no statics of its own).
 */
public final class SparkleShaderViewCompanion {
}
