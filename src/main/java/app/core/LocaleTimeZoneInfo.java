/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country tag; each
 * getter calls ensureRefreshed before reading its field, and refreshLocale recomputes both values
 * from the default Calendar and Locale.
 */
package app.core;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleTimeZoneInfo extends RefreshableComponent {
    public String locale;
    public long utcOffsetMinutes;

    public LocaleTimeZoneInfo(ComponentHost host) {
        super(host);
    }

    public final long getUtcOffsetMinutes() {
        ensureRefreshed();
        return this.utcOffsetMinutes;
    }

    @Override // app.core.RefreshableComponent
    public final boolean refreshLocale() {
        // Example: a zone one hour ahead of UTC during summer time gives (3600000 + 3600000) /
        // 60000 = 120 minutes.
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight-saving offset, converted from milliseconds to minutes.
        this.utcOffsetMinutes = (calendar.get(15) + calendar.get(16)) / 60000L;
        Locale locale = Locale.getDefault();
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        // Example: language "en" and country "US" give "en-us"; a locale with no country gives a
        // bare trailing hyphen, as in "en-".
        this.locale = TextJoin.build(sb, lowerCase, "-", lowerCase2);
        return false;
    }

    public final String getLocale() {
        ensureRefreshed();
        return this.locale;
    }
}
