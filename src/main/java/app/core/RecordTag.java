package app.core;

/** A record stored with a subtitle (SwitchLambda 28 sets it before it stores the record). */
public class RecordTag {
    public String subtitle;
}
