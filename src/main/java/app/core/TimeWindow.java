/*
 * Derives a time window from a TimeSource: it ends at the source's end time and starts six or
 * twelve hours before its base time.
 */
package app.core;

public final class TimeWindow {
	public TimeWindow(TimeSource source) {
		long endTimeMillis = source.endMillis;
		this.source = source;
		boolean sixHours = source.useSixHours;
		long baseMillis = source.baseMillis;
		if (sixHours) {
			// Example: a base of 100,000,000 ms gives a start of 78,400,000.
			this.startMillis = baseMillis + -21600000;
			this.endMillis = endTimeMillis;
		} else {
			this.startMillis = baseMillis + -43200000;
			this.endMillis = endTimeMillis;
		}
	}

	public final long startMillis;
	public final long endMillis;
	public final TimeSource source;
}
