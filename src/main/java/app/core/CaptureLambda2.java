package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/**
 * What picking an Anycons Dots option does, by kind: 6 takes the shape, 7 the colour palette into
 * the style being chosen ({@link IconStyle.Dots} in the style holder), and the preview config is
 * redrawn with that style.
 */
public final class CaptureLambda2 implements Action {
    public final Object option;
    public final DataHolder styleHolder;
    public final DataHolder previewHolder;
    public final BackupRepository repository;
    public final int kind;

    public CaptureLambda2(Object option, DataHolder styleHolder, DataHolder previewHolder, BackupRepository repository, int kind) {
        this.option = option;
        this.styleHolder = styleHolder;
        this.previewHolder = previewHolder;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object picked) {
        IconStyle.Dots current = (IconStyle.Dots) styleHolder.value;
        IconStyle.Dots style = kind == 6
                ? new IconStyle.Dots((AnyconsConfig.Dots.Shape) option, current.getColorPalette())
                : new IconStyle.Dots(current.getShape(), (AnyconsConfig.Dots.ColorPalette) option);
        styleHolder.value = style;
        previewHolder.value = ((IconPackConfig) previewHolder.value).withStyle(style);
        return UnitValue.INSTANCE;
    }
}
