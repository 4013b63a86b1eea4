package app.core;

/** A boolean that code it is handed to can set (Kotlin's Ref.BooleanRef). */
public class DecodeResult {
    public boolean value;
}
