package app.core;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names start with a prefix (the icon cache names files by key). */
public final class NameFilter implements FilenameFilter {
    private final String prefix;

    public NameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
