package app.core;

/** Hears the window layout information (folds, hinges) the device's window extensions report. */
public interface LayoutInfoCallback {
    void onLayoutInfo(Object info);
}
