package app.core;

import dralalio.launcher.icon.IconShape;

/** Picking a shape in the icon shape dialog: it becomes the shape picked, and the preview (if any) is made again. */
public final class ShapeSelectAction implements Action {
    public final DataHolder filter;
    public final IconShape shape;
    public final PreviewResetHandle preview;
    public final int kind;

    public ShapeSelectAction(DataHolder filter, IconShape shape, PreviewResetHandle preview, int kind) {
        this.filter = filter;
        this.shape = shape;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object key) {
        filter.value = shape;
        if (preview != null) {
            preview.reset();
        }
        return UnitValue.INSTANCE;
    }
}
