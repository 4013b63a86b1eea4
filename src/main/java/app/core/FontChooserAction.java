package app.core;

import kotlin.Unit;

/** Choice handlers of option sheets; kind 12: the picked on-wallpaper colour mode goes to a {@link RenderState}. */
public final class FontChooserAction implements ActionFunction {
    public final int kind;
    public final Object target;

    public FontChooserAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object picked) {
        ((RenderState) target).setColorMode(((Number) picked).intValue());
        return Unit.INSTANCE;
    }
}
