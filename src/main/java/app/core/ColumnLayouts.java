/*
 * Returns the remembered column policy, made anew only when the arrangement or alignment changed
 * or the slot holds Composers.EMPTY.
 */
package app.core;

/** Column measure policies, remembered per arrangement and alignment. */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static ColumnPolicy columnPolicy(SpacedArrangement arrangement, Object horizontalAlignment,
            GroupComposer composer, int changed) {
        // The non-short-circuit | runs both changed checks every time, even when the first one
        // reports a change.
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(horizontalAlignment);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == Composers.EMPTY) {
            remembered = new ColumnPolicy(arrangement, horizontalAlignment);
            composer.updateRememberedValue(remembered);
        }
        return (ColumnPolicy) remembered;
    }
}
