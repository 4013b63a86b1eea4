package app.core;

/** A change of one setting: its preference key and new value (null removes it). */
public final class SettingChange {
    public final String key;
    public final Object value;

    public SettingChange(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
