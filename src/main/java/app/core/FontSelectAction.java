package app.core;

import dralalio.launcher.text.FontChooserDelegate;

/**
 * What closing the font chooser does (kind 0): the font picked in the sheet, when it is not the one
 * in use, becomes the chooser's pick.
 */
public final class FontSelectAction implements Action {
    public final int kind;
    public final FontItem current;
    public final FontChooserDelegate delegate;

    public FontSelectAction(int kind, FontItem current, FontChooserDelegate delegate) {
        this.kind = kind;
        this.current = current;
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object sheet) {
        Object value = ((DialogScope) sheet).value;
        if (value instanceof FontItem && value != current) {
            delegate.picked.setValue((FontItem) value);
        }
        return UnitValue.INSTANCE;
    }
}
