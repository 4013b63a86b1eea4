package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loaded launcher entries of every app, by package name.
 */
public final class AppRegistry {
    public final Map<String, LoadResult> apps = new LinkedHashMap<>();
}
