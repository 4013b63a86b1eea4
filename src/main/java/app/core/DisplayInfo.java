package app.core;

/**
 * What is known about the display a screen is shown on.
 */
public class DisplayInfo {
}
