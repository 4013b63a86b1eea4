package app.core;

/** A row of WorkManager's Preference table: a key and its number (null when it has none). */
public final class SettingRecord {
    public final String key;
    public final Long value;

    public SettingRecord(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
