package app.core;

/**
 * How soon queued log events are uploaded: DEFAULT with the next scheduled upload, VERY_LOW when
 * convenient, HIGHEST at once.
 */
public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
