package app.core;

import java.util.LinkedHashSet;

/** Package keys in the order they were added, each once. */
public final class PackageKeySet extends LinkedHashSet<PackageKey> {
}
