package app.core;

import java.util.HashSet;
import java.util.Set;

/** The names of the owners that are present; a result for an owner that is gone is an error. */
public final class OwnerChecker {
    public final Set<String> names = new HashSet<>();

    public void add(String name) {
        names.add(name);
    }

    public void remove(String name) {
        names.remove(name);
    }

    /** Throws when no owner of that name is present. */
    public void throwIfError(String name) {
        if (!names.contains(name)) {
            throw new IllegalStateException("No owner named " + name + " is present for its result");
        }
    }
}
