package app.core;

/**
 * A list that dialogs can add an entry to from a button (e.g. the app blacklist, {@link
 * MenuActionHandler} case 4); see {@link ActionHolderOwner}.
 */
public interface ActionHolder {
}
