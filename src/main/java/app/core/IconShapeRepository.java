package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The icon shape the user picked (stored by its key) and whether icons that don't fit the shape
 * are reshaped to it; {@link #flow} holds the current shape for observers.
 */
public final class IconShapeRepository extends IconLoader implements IconShapeSource {
    static final String KEY_SHAPE = "dralalio.launcher.key.ICON_SHAPE";
    static final String KEY_RESHAPE = "dralalio.launcher.key.ICON_RESHAPE";

    public final SharedPreferences prefs;
    public final MutableStateFlow flow;

    public IconShapeRepository(SharedPreferences prefs) {
        this.prefs = prefs;
        Integer key = prefs.contains(KEY_SHAPE) ? prefs.getInt(KEY_SHAPE, 0) : null;
        this.flow = StateFlowKt.MutableStateFlow(key == null ? IconShape.DEFAULT : IconShape.fromKey(key));
        IconShape.setCurrent((IconShape) flow.getValue());
    }

    public boolean isReshapeEnabled() {
        return prefs.getBoolean(KEY_RESHAPE, true);
    }

    /** Stores the shape and the reshape flag, and tells the observers of {@link #flow}. */
    public void update(IconShape shape, boolean reshape) {
        prefs.edit().putInt(KEY_SHAPE, shape.key).putBoolean(KEY_RESHAPE, reshape).apply();
        flow.setValue(shape);
        IconShape.setCurrent(shape);
    }

    /** The shape in use, for observers (the same flow as {@link #flow}). */
    public MutableStateFlow getShape() {
        return flow;
    }

    /** The key of the shape in use. */
    public int getShapeIdSetting() {
        return ((IconShape) flow.getValue()).key;
    }

    /** Puts the shape with this key in use, keeping the reshape flag. */
    public void setShapeIdSetting(int key) {
        update(IconShape.fromKey(key), isReshapeEnabled());
    }
}
