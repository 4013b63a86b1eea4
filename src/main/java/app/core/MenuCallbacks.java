package app.core;

/**
 * Callbacks of an open menu: a submenu was chosen (true when it is handled) and a menu closed
 * ({@code opening} tells whether the whole menu closes).
 */
public interface MenuCallbacks {
    boolean onSubMenuSelected(MenuNode item);

    void onMenuClosed(MenuNode item, boolean opening);
}
