package app.core;

/** The static side of the analog clock view (AnalogClockView.Companion). */
public final class AnalogClockCompanion {
}
