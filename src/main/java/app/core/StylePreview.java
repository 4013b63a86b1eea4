package app.core;

import java.util.Collection;

/** What a preview shows: the apps' icons drawn in a style (an icon style, or an icon shape). */
public final class StylePreview {
    public final Collection apps;
    public final Object style;

    public StylePreview(Collection apps, Object style) {
        this.apps = apps;
        this.style = style;
    }
}
