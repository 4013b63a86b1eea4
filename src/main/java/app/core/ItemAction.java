package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a tap on an icon list row does with its entry, by kind: 3 picks the icon, 4 is the long
 * press on it. Both go to the adapter's listener.
 */
public final class ItemAction implements Function2<IconListAdapter, Object, Unit> {
    public final int kind;
    /** The entry the action is about, when it is fixed when the action is made; null otherwise. */
    public final Object target;

    public ItemAction(int kind) {
        this(kind, null);
    }

    public ItemAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(IconListAdapter adapter, Object item) {
        if (target != null) {
            item = target;
        }
        switch (kind) {
            case 3:
                adapter.listener.onIconClicked((BaseMatcher) item);
                break;
            case 4:
                adapter.listener.onIconLongClicked((BaseMatcher) item);
                break;
            default:
                throw new IllegalStateException("No item action " + kind);
        }
        return Unit.INSTANCE;
    }
}
