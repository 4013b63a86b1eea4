package app.core;

/**
 * One wait of a polling loop: how long to wait, in milliseconds.
 */
public final class DelayRequest {
    public final long millis;

    public DelayRequest(long millis) {
        this.millis = millis;
    }
}
