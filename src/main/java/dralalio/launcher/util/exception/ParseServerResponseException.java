package dralalio.launcher.util.exception;

import java.io.IOException;

/** A response of the launcher's server could not be read as the value it should carry. */
public class ParseServerResponseException extends IOException {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
