package app.core;

/** Where a media stream's data is read from. */
public interface StreamInput {
}
