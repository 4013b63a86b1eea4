package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** The app drawer's rows as the fast scrollbar reads them (its highlight walks them). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SlotList extends ArrayList implements ItemList {
    public SlotList(Collection<? extends ItemSlot> slots) {
        super(slots);
    }
}
