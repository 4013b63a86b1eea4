package app.core;

/** The weather card of the at-a-glance area: who hears its errors ({@link #listener}, an {@link ErrorCallback}). */
public final class WeatherCard {
    public final Object listener;

    public WeatherCard(ErrorCallback listener) {
        this.listener = listener;
    }
}
