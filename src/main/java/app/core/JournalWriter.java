package app.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/** Appends the operations of a disk cache to its journal file, one line each. */
public final class JournalWriter {
    public final File file;
    private Writer writer;

    public JournalWriter(File file) {
        this.file = file;
    }

    /** Writes operation op on entry index as a line; flush writes it through to the file. */
    public void write(int op, int index, boolean flush) throws IOException {
        if (writer == null) {
            writer = new FileWriter(file, true);
        }
        try {
            writer.write(op + " " + index + "\n");
            if (flush) {
                writer.flush();
            }
        } catch (IOException e) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
            throw e;
        }
    }
}
