package app.core;

/**
 * The details an item carries: its info, label, extra and tag, each null when absent. An item
 * with any of them is listed with a details entry under it (TaskDispatcher2 12).
 */
public final class Metadata {
    public final DefaultInfo info;
    public final CharSequence label;
    public final Object extra;
    public final Object tag;

    public Metadata(DefaultInfo info, CharSequence label, Object extra, Object tag) {
        this.info = info;
        this.label = label;
        this.extra = extra;
        this.tag = tag;
    }
}
