package dralalio.launcher.util.exception;

import java.io.IOException;

/** A request to the launcher's server was answered with an HTTP error status. */
public class HttpException extends IOException {
    public final int status;

    public HttpException(int status, String message) {
        super(message);
        this.status = status;
    }
}
