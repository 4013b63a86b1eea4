package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.IOException;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The launcher's weather repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context. It asks the launcher's backend for the forecast
 * of the fixed weather location ({@link LocationSource}), else of the device's last known one, in
 * the temperature unit picked ({@link #KEY_UNIT}).
 */
public final class WeatherRepository {
    /** The temperature unit picked in the weather settings (a {@link TemperatureUnit}'s name). */
    public static final String KEY_UNIT = "dralalio.launcher.key.WEATHER_UNIT";

    public final Context context;

    public WeatherRepository(Context context) {
        this.context = context;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public TemperatureUnit unit() {
        return TemperatureUnit.valueOf(preferences().getString(KEY_UNIT, TemperatureUnit.CELSIUS.name()));
    }

    public void setUnit(TemperatureUnit unit) {
        preferences().edit().putString(KEY_UNIT, unit.name()).apply();
    }

    /**
     * The weather now (the forecast's first hour) at the fixed location, else at the device's last
     * known one; null when no place is known.
     */
    public WeatherInfo current() throws NoWeatherDataException {
        LocationSource fixed = new LocationSource(preferences());
        Double latitude = fixed.latitude();
        Double longitude = fixed.longitude();
        if (latitude == null || longitude == null) {
            Location last = lastKnownLocation();
            if (last == null) {
                return null;
            }
            latitude = last.getLatitude();
            longitude = last.getLongitude();
        }
        TemperatureUnit unit = unit();
        WeatherForecast forecast = forecast(latitude, longitude, unit);
        if (forecast.hourly == null || forecast.hourly.isEmpty()) {
            throw new NoWeatherDataException("No hourly weather at " + latitude + ", " + longitude);
        }
        HourlyWeatherDataPoint now = forecast.hourly.get(0);
        return new WeatherInfo(Math.round(now.temperature) + (unit == TemperatureUnit.FAHRENHEIT ? "°F " : "°C ") + now.condition, 0);
    }

    /** The backend's forecast of that place in unit; a backend that can't be reached gives none. */
    public WeatherForecast forecast(double latitude, double longitude, TemperatureUnit unit) throws NoWeatherDataException {
        HttpUrl.Builder url = new HttpUrl.Builder();
        ApiUrls.applyBase(url, true);
        url.addPathSegment("weather").addPathSegment("forecast")
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lon", String.valueOf(longitude))
                .addQueryParameter("units", unit == TemperatureUnit.FAHRENHEIT ? "imperial" : "metric");
        Request request = new Request.Builder().url(url.build()).build();
        try {
            String reply = (String) ApiClient.execute(null, new Query(request), new Labels(0));
            return Json.Default.decodeFromString(WeatherForecast.Companion.serializer(), reply);
        } catch (IOException | SerializationException e) {
            NoWeatherDataException error = new NoWeatherDataException("No weather at " + latitude + ", " + longitude);
            error.initCause(e);
            throw error;
        }
    }

    private Location lastKnownLocation() {
        LocationManager locations = context.getSystemService(LocationManager.class);
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location location = locations.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no place is known.
        }
        return null;
    }
}
