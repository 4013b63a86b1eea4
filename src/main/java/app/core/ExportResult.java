package app.core;

import java.io.Serializable;

/** An exported configuration, ready to be shared. */
public final class ExportResult {
    public final Serializable data;

    public ExportResult(Serializable data) {
        this.data = data;
    }
}
