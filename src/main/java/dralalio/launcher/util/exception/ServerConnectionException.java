package dralalio.launcher.util.exception;

import java.io.IOException;

/** A request to the launcher's server failed to connect or complete. */
public class ServerConnectionException extends IOException {
}
