package app.core;

/**
 * The model a {@link SourceController} drives; made by a {@link SourceFactory}.
 */
public interface SourceModel {
}
