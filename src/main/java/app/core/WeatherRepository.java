package app.core;

import android.content.Context;

/**
 * The launcher's weather repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class WeatherRepository {
    public final Context context;

    public WeatherRepository(Context context) {
        this.context = context;
    }
}
