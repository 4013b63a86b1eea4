package app.core;

/**
 * An entry of the app list other than an app: a section such as favourites, settings or the
 * private space. It has a stable id, a label and the text shown for it.
 */
public abstract class ItemDescriptor {
    /** How the entry is laid out in the list (2 or 4 for sections). */
    public final int kind;

    protected ItemDescriptor(int kind) {
        this.kind = kind;
    }

    public abstract long getItemId();

    public abstract String getLabel();

    public abstract CharSequence getStyledText();
}
