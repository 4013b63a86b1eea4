package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the files of a backup, in the order they are added. */
public final class FileCollector {
    final List<File> files = new ArrayList<>();

    public void add(File file) {
        files.add(file);
    }
}
