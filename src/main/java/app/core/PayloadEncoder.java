package app.core;

/** Encodes payloads as JSON text with the launcher's JSON settings. */
public final class PayloadEncoder {
    public final AppJson json;

    public PayloadEncoder(AppJson json) {
        this.json = json;
    }
}
