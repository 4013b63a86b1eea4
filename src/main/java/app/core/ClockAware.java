package app.core;

import java.time.LocalDateTime;

/**
 * Something that shows the time and reads it from its own clock (e.g. a fixed preview time).
 */
public interface ClockAware {
    LocalDateTime getNow();
}
