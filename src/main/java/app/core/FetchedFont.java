package app.core;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * A font the font provider returned for a request: its result code (0 OK), where to read it and
 * the provider's font description.
 */
public final class FetchedFont {
    public final int resultCode;
    public final Uri uri;
    public final FontsContractCompat.FontInfo info;

    public FetchedFont(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}
