package app.core;

/** Where a survey run stands: whether it is running, and its time window. */
public final class SurveyRunState {
    public boolean running;
    public long startTime;
    public long endTime;
}
