package app.core;

/**
 * The options a dialog carries besides its content: the id it is known by (e.g.
 * "usage_permission"), the animation it opens with (0 is the standard one) and whether the user
 * may close it. {@link DialogBuilder} writes them through its holder.
 */
public final class DialogHost {
    public String dialogId;
    public int animationStyle;
    /** On by default; a loading dialog turns it off so it stays until its work is done. */
    public boolean dismissible = true;
}
