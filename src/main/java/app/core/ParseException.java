package app.core;

/** Input that no parse could read; the message lists where and why (kotlinx-datetime's). */
public final class ParseException extends IllegalArgumentException {
    public ParseException(String message) {
        super(message);
    }
}
