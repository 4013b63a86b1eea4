package app.core;

/** Told when an interstitial ad is available. */
public interface AdAvailableListener {
    void onAdAvailable();
}
