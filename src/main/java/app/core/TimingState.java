package app.core;

/**
 * A {@link TimingSource} keeping the first start time ({@code SystemClock.elapsedRealtime()}),
 * null until the flow first finishes.
 */
public class TimingState implements TimingSource {
    public Long startedAt;
}
