package app.core;

/** The secret a user's data file was sealed with (the account's id), as the import asks for it. */
public final class BackupSource {
    public final String value;

    public BackupSource(String value) {
        this.value = value;
    }
}
