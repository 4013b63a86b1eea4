package app.core;

import kotlin.Unit;

/**
 * Choice handlers of option sheets; kind 4: the pick of the "your fonts" sheet goes to the
 * {@link dralalio.launcher.text.FontChooserDelegate}; kind 12: the picked on-wallpaper colour
 * mode goes to a {@link RenderState}.
 */
public final class FontChooserAction implements ActionFunction {
    public final int kind;
    public final Object target;

    public FontChooserAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object picked) {
        if (kind == 4) {
            ((dralalio.launcher.text.FontChooserDelegate) target).onPicked(picked);
            return Unit.INSTANCE;
        }
        ((RenderState) target).setColorMode(((Number) picked).intValue());
        return Unit.INSTANCE;
    }
}
