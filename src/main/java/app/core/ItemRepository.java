package app.core;

/**
 * Access to the stored purchase records (the Purchase table's DAO).
 */
public final class ItemRepository {
    public final LedgerDao store;

    public ItemRepository(LedgerDao store) {
        this.store = store;
    }
}
