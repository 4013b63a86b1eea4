package app.core;

/** Which of the launcher's settings a configuration export takes: the keys starting with prefix. */
public final class ExportRequest {
    public final String prefix;

    public ExportRequest(String prefix) {
        this.prefix = prefix;
    }
}
