package app.core;

/**
 * How a time zone's name is written: SHORT is its abbreviation (e.g. "CET").
 */
public enum ZoneStyle {
    SHORT
}
