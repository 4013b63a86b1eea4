package app.core;

/**
 * Makes a {@link SourceModel} (TaskDispatcher 4 makes a controller for it).
 */
public interface SourceFactory {
    Object create();
}
