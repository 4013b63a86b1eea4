/*
 * Checks ThemePreviewItem's identity, contents and ordering comparisons on cards built by card(),
 * which differ only in order, key and selected flag.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.themes.ArtistInformation;

import org.junit.Test;

/** Theme cards of the themes list: same entry by key, changed contents when the selection moves, sorted by order. */
public class ThemePreviewItemTest {
    /**
     * One shared entry and tag for every card, so neither can make two cards differ.
     */
    private static final ThemeEntry ENTRY = new ThemeEntry(new ArtistInformation("Artist", null, null, null)) {
    };
    private static final PreviewTag TAG = new PreviewTag() {
    };

    private static ThemePreviewItem card(int order, String key, boolean selected) {
        // Every other argument is fixed, so cards vary only in order, key and selection.
        return new ThemePreviewItem(order, key, ENTRY, "Theme", null, null, 2, selected, null, null, null, null, null, null, TAG, 0, "slug");
    }

    @Test
    public void cardsCompareByKeyContentsAndOrder() {
        ThemePreviewItem first = card(1, "ocean", false);
        ThemePreviewItem selected = card(5, "ocean", true);

        assertTrue(first.areItemsTheSame(selected));
        assertFalse(first.areItemsTheSame(card(1, "forest", false)));
        assertFalse(first.areContentsTheSame(selected));
        // A different key and order with the same selection still count as the same contents,
        // while the selection change above did not.
        assertTrue(first.areContentsTheSame(card(9, "forest", false)));
        // Order 1 sorts before order 5.
        assertTrue(first.compareTo(selected) < 0);
    }
}
