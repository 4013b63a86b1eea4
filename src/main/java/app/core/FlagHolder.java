package app.core;

/**
 * A flag a scan sets once it has found what it looks for; it stays set from then on.
 */
public final class FlagHolder {
    public boolean found;
}
