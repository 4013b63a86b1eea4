package app.core;

import java.util.Map;

/**
 * The stored themes as the themes screen reads them: each listed theme with its stored settings
 * (its Theme row), looked up by the theme's id.
 */
public final class DataSourceImpl implements DataSource {
    private final Map<String, ThemeRecord> records;

    public DataSourceImpl(Map<String, ThemeRecord> records) {
        this.records = records;
    }

    /** Every stored theme row, by theme id. */
    @Override
    public Object load() {
        return records;
    }

    /** The theme with its stored settings; a theme that is not stored keeps none. */
    public ThemeDescriptor load(ThemeEntry theme) {
        if (theme instanceof ThemeDescriptor) {
            return (ThemeDescriptor) theme;
        }
        return new ThemeDescriptor(theme.artist, records.get(theme.themeId));
    }
}
