package app.core;

/** A yes/no cell lambdas share and change ({@link #value}), off until one sets it. */
public final class DecodeResult {
    public boolean value;

    public DecodeResult() {
    }

    public DecodeResult(boolean value) {
        this.value = value;
    }
}
