package app.core;

/** Where the colours of calendar events come from (the colour provider in use). */
public final class EventColorSource {
    private final ColorProvider provider;

    public EventColorSource(ColorProvider provider) {
        this.provider = provider;
    }

    public ColorProvider current() {
        return provider;
    }
}
