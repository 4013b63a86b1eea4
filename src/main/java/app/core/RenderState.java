package app.core;

/** Holds the on-wallpaper colour mode the home screen renders with (see {@link ColorModeLabels}). */
public interface RenderState {
    void setColorMode(int mode);
}
