package dralalio.launcher.backup;

/** A backup could not be made or restored; code tells why (0: the files could not be written). */
public class BackupException extends Exception {
    public final int code;

    /** defaults: bit 1 set = no message, bit 4 set = code 0. */
    public BackupException(String message, Throwable cause, int code, int defaults) {
        super((defaults & 1) != 0 ? null : message, cause);
        this.code = (defaults & 4) != 0 ? 0 : code;
    }
}
