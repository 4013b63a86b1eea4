package app.core;

import java.util.Map;

/**
 * The launcher's icon provider: loads icons from their sources and shapes them with its
 * processor. Each provider draws for one icon pack ({@link #pack}): the pack's icon where it has
 * one for an app, else the app's own.
 */
public class DefaultIconProvider extends IconProvider {
    public final DefaultIconProcessor processor = new DefaultIconProcessor();

    /** The icon pack this provider draws icons of. */
    public final IconPack pack;

    /** The installed pack's appfilter (activity to drawable name), read on first use. */
    public Map<String, String> appFilter;

    public DefaultIconProvider() {
        this(SystemIconPack.INSTANCE);
    }

    public DefaultIconProvider(IconPack pack) {
        this.pack = pack;
    }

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
