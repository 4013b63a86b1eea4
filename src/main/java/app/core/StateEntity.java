package app.core;

/** A row of the Survey table: the answer given to one question, and when. */
public final class StateEntity {
    public final int questionType;
    public final String questionReference;
    public final int answer;
    public final long timestamp;
    public final int timeZoneOffset;
    public final int flags;

    public StateEntity(int questionType, String questionReference, int answer, long timestamp, int timeZoneOffset, int flags) {
        this.questionType = questionType;
        this.questionReference = questionReference;
        this.answer = answer;
        this.timestamp = timestamp;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
    }
}
