package app.core;

/**
 * Opens what the user picked in a list (an item and the choice made for it); the screen showing
 * the list does it.
 */
public interface ItemNavigator {
    void open(ItemSelection selection);

    static void open(ItemNavigator navigator, ItemSelection selection) {
        navigator.open(selection);
    }
}
