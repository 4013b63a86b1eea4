package dralalio.launcher.util.exception;

/** The launcher's backend no longer serves this version of the launcher: it must be updated. */
public class ClientIsOutdatedException extends PvException {
    public ClientIsOutdatedException() {
        super("This version of the launcher is outdated", null, PvState.FINAL);
    }
}
