package app.core;

/**
 * A card of a preview list shown with a label (its title).
 */
public abstract class LinkPreviewItem implements PreviewItem {
    public final String label;

    protected LinkPreviewItem(String label) {
        this.label = label;
    }
}
