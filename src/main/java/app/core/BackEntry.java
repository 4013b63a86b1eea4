package app.core;

/**
 * One entry of a {@link BackStack}.
 */
public class BackEntry {
}
