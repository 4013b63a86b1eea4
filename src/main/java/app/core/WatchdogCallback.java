package app.core;

/**
 * What the frozen-window watchdog is told from outside: {@link #run()} (re)arms a check (also run
 * as a remote-config listener, see RemoteConfigReader.cache), {@link #refreshDelay()} re-reads the
 * configured delay and {@link #onDrawn()} reports that the home window has drawn once.
 */
public interface WatchdogCallback extends Runnable {
    void refreshDelay();

    void onDrawn();
}
