/*
 * Pairs a downloadable font with the preview its row uses. Equality and hash look only at the
 * font, so two options for the same font with different previews are equal.
 */
package app.core;

import dralalio.launcher.text.RemoteFont;

/** A downloadable font (font type 4), with how its row shows it. */
public final class RemoteFontOption implements FontOption {
    public final RemoteFont font;
    public final FontPreview preview;

    public RemoteFontOption(RemoteFont font, FontPreview preview) {
        this.font = font;
        this.preview = preview;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteFontOption && ((RemoteFontOption) other).font.equals(font);
    }

    @Override
    public int hashCode() {
        return font.hashCode();
    }
}
