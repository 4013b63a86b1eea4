/*
 * Caches one RowPolicy in the composer's slot, and builds a new one only when the arrangement or
 * the alignment changes.
 */
package app.core;

/** Row measure policies, remembered per arrangement and alignment. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowPolicy rowPolicy(SpacedArrangement arrangement, Object verticalAlignment, GroupComposer composer,
            int changed) {
        // The non-short-circuit | makes both changed calls run, so the composer records both
        // inputs on every pass.
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(verticalAlignment);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == Composers.EMPTY) {
            remembered = new RowPolicy(arrangement, verticalAlignment);
            composer.updateRememberedValue(remembered);
        }
        return (RowPolicy) remembered;
    }
}
