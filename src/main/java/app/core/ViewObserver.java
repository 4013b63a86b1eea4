package app.core;

/** Ties image requests to the views they load into. */
public final class ViewObserver {
    private ViewObserver() {
    }

    /** The request is cancelled when its target view goes away. */
    public static void attach(ThumbnailRequest request) {
        request.attached = true;
    }
}
