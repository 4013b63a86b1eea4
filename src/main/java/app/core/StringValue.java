package app.core;

/** A string held as a value; the string may be null. */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
