package app.core;

/** A flag lambdas share with the code around them (Kotlin's Ref.BooleanRef), e.g. "the user confirmed". */
public final class DecodeResult {
    public boolean value;
}
