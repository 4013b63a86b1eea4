package app.core;

/**
 * Told how loading the emoji font ended: with its metadata, or with the failure.
 */
public interface LoadCallback {
    void onLoaded(EmojiMetadataRepo repo);

    void onFailed(Throwable error);
}
