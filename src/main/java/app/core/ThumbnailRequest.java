package app.core;

/**
 * A request to load a wallpaper thumbnail as it is set up before it runs (SwitchLambda's default
 * case): where the image goes ({@link #binder}), whether it fades in, whether it is tied to its
 * view, and who is told once it has loaded ({@link #listener}).
 */
public final class ThumbnailRequest {
    public ImageBinder binder;
    public boolean crossfade = true;
    /** Tied to the target view: it is cancelled when the view goes away. */
    public boolean attached;
    /** Invoked with the loaded drawable. */
    public Action listener;
}
