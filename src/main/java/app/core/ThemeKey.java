/*
 * Pairs a Theme with an int id as a value key. equals and hashCode both combine the two, so equal
 * pairs collide in hash maps. toString renders the key as Key(theme=…, id=…).
 */
package app.core;

import android.content.res.Resources;

public final class ThemeKey {
    public final int id;
    public final Resources.Theme theme;

    public ThemeKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        // The themes are compared through ObjectsUtil.areEqual, and the ids with ==.
        if (!ObjectsUtil.areEqual(this.theme, themeKey.theme)) {
            return false;
        }
        return this.id == themeKey.id;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as 31 × theme hash + id. For example, a theme hash of 10 and id 3
        // give 313. This dereferences theme directly.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append(", id=");
        // The id and the closing ')' are passed to ActionType.buildString, which finishes the
        // text.
        return ActionType.buildString(sb, this.id, ')');
    }

    /** The key the onboarding theme ({@link Theme}) is provided under; none by default. */
    public static final LocalKey key = new LocalKey("LocalOnboardingTheme", null);
}
