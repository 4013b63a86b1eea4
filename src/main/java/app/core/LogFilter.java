package app.core;

import java.util.logging.Filter;

/** Filter of a {@link LogConfig}: java.util.logging's record filter. */
public interface LogFilter extends Filter {
}
