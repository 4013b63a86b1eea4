package app.core;

/** An item that can sit inside another (an app in a folder): whether it does now. */
public interface NestedItem {
    boolean isNested();
}
