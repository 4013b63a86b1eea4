package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The text an item is listed under in a joined list; kinds 18 and 20 (the apps of the icon votes)
 * give the item's title.
 */
public final class ItemLabelFunction implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemLabelFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind != 18 && kind != 20) {
            throw new IllegalStateException("No item label " + kind);
        }
        return ((LauncherItem) item).title;
    }
}
