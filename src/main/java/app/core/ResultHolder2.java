package app.core;

/** Mutable result of a decode, filled in while it runs. */
public class ResultHolder2 {
    /** Whether the image is decoded smaller than its full size. */
    public boolean downscaled;
    /** For a coin flip: whether the coin flew off the top of the screen. */
    public boolean state;
    /** For the terms screen: whether the terms were accepted (later taps do nothing). */
    public boolean accepted;

    /** A packed value result (e.g. a colour), bound under a key by SwitchLambda 23. */
    public long value;
}
