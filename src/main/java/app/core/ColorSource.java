package app.core;

/** Where a colour picked in a colour grid goes. */
public interface ColorSource {
    void onColorSelected(int color);
}
