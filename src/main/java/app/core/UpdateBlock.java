package app.core;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * How a setting change is written into a preferences editor; kind 2: as the type of its value
 * (boolean, int, long, float, string or string set), a null value removing the key.
 */
public final class UpdateBlock implements Function2<SharedPreferences.Editor, SettingChange, Object> {
    public final int kind;

    public UpdateBlock(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(SharedPreferences.Editor editor, SettingChange change) {
        Object value = change.value;
        if (value == null) {
            editor.remove(change.key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(change.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(change.key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(change.key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(change.key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(change.key, (Set<String>) value);
        } else {
            editor.putString(change.key, value.toString());
        }
        return UnitValue.INSTANCE;
    }
}
