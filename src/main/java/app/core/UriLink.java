/*
 * Immutable bundle for one link entry: the target Uri, title, summary and icon resource ids, and
 * whether it opens in a browser.
 */
package app.core;

import android.net.Uri;

public final class UriLink {

    public final Uri uri;
    public final int titleRes;
    public final int summaryRes;
    public final boolean openInBrowser;
    public final int iconRes;

    public UriLink(Uri uri, int titleRes, int summaryRes, boolean openInBrowser, int iconRes) {
        this.uri = uri;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.openInBrowser = openInBrowser;
        this.iconRes = iconRes;
    }
}
