/*
 * Provider that dismisses the given dialog and returns VoidResult.INSTANCE; both switch branches
 * do the same, so the stored index does not change the result.
 */
package app.core;

public final class IndexedGetter implements javax.inject.Provider {
    public final int index;
    public final HighlightFavoritesDialog dialog;

    public IndexedGetter(HighlightFavoritesDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return VoidResult.INSTANCE;
            default:
                this.dialog.dismiss();
                return VoidResult.INSTANCE;
        }
    }
}
