package app.core;

/** The unit weather temperatures are shown in: metric (Celsius) or imperial (Fahrenheit). */
public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}
