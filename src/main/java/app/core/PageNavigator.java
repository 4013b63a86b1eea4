package app.core;

/**
 * Which launcher page is shown, and moving to another.
 */
public interface PageNavigator {
    PageType currentPage();

    void open(PageType page);

    /** Opens the page numbered from 1 in {@link PageType}'s order (1 home, 2 all apps, 3 search). */
    default void switchTo(int page) {
        open(PageType.values()[page - 1]);
    }
}
