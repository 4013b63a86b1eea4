/*
 * Holds a level, a set of handlers and a filter, all fixed at construction.
 */
package app.core;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set handlers;
    public final LogFilter filter;

    public LogConfig(Level level, Set set, LogFilter logFilter) {
        this.level = level;
        this.handlers = set;
        this.filter = logFilter;
    }
}
