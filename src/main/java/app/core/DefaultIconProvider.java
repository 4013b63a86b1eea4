package app.core;

/**
 * The launcher's icon provider: loads icons from their sources and shapes them with its
 * processor.
 */
public class DefaultIconProvider extends IconProvider {
    public final DefaultIconProcessor processor = new DefaultIconProcessor();

    public DefaultIconProcessor iconProcessor() {
        return processor;
    }

    /** The processor icon bitmaps are drawn with: the same as {@link #iconProcessor()}. */
    public DefaultIconProcessor source() {
        return processor;
    }

    /** The processor that gives icons their style (shape): the same as {@link #iconProcessor()}. */
    public DefaultIconProcessor style() {
        return processor;
    }
}
