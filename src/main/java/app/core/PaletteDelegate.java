package app.core;

import dralalio.launcher.theming.color_palette.ColorPalette;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The delegate behind the theme manager's {@code colorPalette} property: holds the palette in use.
 */
public final class PaletteDelegate implements ReadWriteProperty<Object, ColorPalette> {
    private ColorPalette value;

    public PaletteDelegate(ColorPalette initial) {
        this.value = initial;
    }

    @Override
    public ColorPalette getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, ColorPalette value) {
        this.value = value;
    }
}
