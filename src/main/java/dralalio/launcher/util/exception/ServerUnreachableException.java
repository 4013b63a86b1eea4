package dralalio.launcher.util.exception;

/** The launcher's server could not be reached at all (no route or no answer). */
public class ServerUnreachableException extends ServerConnectionException {
}
