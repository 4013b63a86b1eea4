package app.core;

/** An item of a list that may hold {@link SubItem}s among its other items. */
public abstract class BaseItem {
}
