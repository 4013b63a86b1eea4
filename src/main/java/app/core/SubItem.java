package app.core;

/** An item of a list that sits under another item; MigrationAndSetupTask 6 picks these out. */
public abstract class SubItem extends BaseItem {
}
