package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects the rows a sync writes ({@link #put}) and deletes ({@link #remove}), applied together afterwards. */
public final class ChangeCollector {
    public final List<ShortcutEntity> puts = new ArrayList<>();
    public final List<EntityRemoval> removals = new ArrayList<>();

    public void put(ShortcutEntity entity) {
        puts.add(entity);
    }

    public void remove(EntityRemoval removal) {
        removals.add(removal);
    }
}
