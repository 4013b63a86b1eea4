package app.core;

/** Why a parse failed, as text for the error message. */
public final class ErrorKind implements TextProvider {
    /** The parse ended before the input did. */
    public static final ErrorKind END_OF_INPUT = new ErrorKind("There is more input to consume");

    private final String message;

    public ErrorKind(String message) {
        this.message = message;
    }

    public Object describe() {
        return message;
    }

    @Override
    public String getValue() {
        return message;
    }
}
