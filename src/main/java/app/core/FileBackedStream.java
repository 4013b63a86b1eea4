/*
 * Wraps a file input stream and keeps the File it reads from, which getFile returns to callers
 * through FileSource.
 */
package app.core;

import java.io.FilterInputStream;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedStream extends FilterInputStream implements FileSource {
    public final File file;

    public FileBackedStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
