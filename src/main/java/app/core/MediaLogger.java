package app.core;

/** The clock the media card times its updates and skips with. */
public interface MediaLogger {
    long elapsedRealtime();
}
