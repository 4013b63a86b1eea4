package app.core;

/**
 * The serializer of the widget debug dump (WorkDatabaseQueries 17), looked up before the dump
 * reports that its class has none: {@link #serializer}'s descriptor.
 */
public final class WidgetSerializer {
    public static final WidgetSerializer serializer = new WidgetSerializer();

    /** The descriptor the lookup reads (a fallback renderer of kind 0). */
    public final FallbackBackdropRenderer descriptor = new FallbackBackdropRenderer(0);

    private WidgetSerializer() {
    }
}
