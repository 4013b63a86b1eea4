package app.core;

/**
 * What a sheet's action area shows: {@link #mode} 0 while idle, 1 while the chosen action runs and
 * 2 once it is done and the sheet is back to its plain state.
 */
public final class SheetStatus {
    public int mode;
}
