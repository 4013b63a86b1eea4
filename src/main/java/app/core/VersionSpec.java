package app.core;

/**
 * The version of a list item's content; a row is redrawn when its item's version changes.
 */
public interface VersionSpec {
}
