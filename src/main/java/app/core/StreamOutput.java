package app.core;

/** What a media stream's reader hands the tracks and samples it finds to. */
public interface StreamOutput {
}
