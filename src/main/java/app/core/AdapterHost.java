package app.core;

/**
 * A list adapter as its row holders keep it: the help list's {@link ItemAdapter} or the themes'
 * {@link ThemeAdapter}.
 */
public interface AdapterHost {
}
