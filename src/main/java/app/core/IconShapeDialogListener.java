package app.core;

import dralalio.launcher.icon.IconShape;

import kotlin.jvm.functions.Function2;

/**
 * The toggle listener of the icon shape dialog (DispatchLambda 9), told the key of the row the
 * user changed and its new state: a shape's key picks that shape, {@link Integer#MIN_VALUE} is
 * the reshape switch. It starts from the shape and reshape flag the dialog was built with and
 * stores the setting whenever a change makes it differ from what is stored.
 */
public final class IconShapeDialogListener implements Function2<Object, Object, Object> {
    public IconShape shape;
    public final IconShapeSettings settings;
    public boolean reshape;

    public IconShapeDialogListener(IconShape shape, IconShapeSettings settings, boolean reshape) {
        this.shape = shape;
        this.settings = settings;
        this.reshape = reshape;
    }

    @Override
    public Object invoke(Object key, Object checked) {
        if (Integer.valueOf(Integer.MIN_VALUE).equals(key)) {
            reshape = (Boolean) checked;
        } else {
            shape = IconShape.fromKey((Integer) key);
        }
        IconShapeRepository repository = (IconShapeRepository) settings.callback;
        if (repository.flow.getValue() != shape || repository.isReshapeEnabled() != reshape) {
            repository.update(shape, reshape);
        }
        return UnitValue.INSTANCE;
    }
}
