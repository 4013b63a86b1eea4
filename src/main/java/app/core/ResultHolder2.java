package app.core;

/** Mutable result of a decode, filled in while it runs. */
public class ResultHolder2 {
    /** Whether the image is decoded smaller than its full size. */
    public boolean downscaled;
}
