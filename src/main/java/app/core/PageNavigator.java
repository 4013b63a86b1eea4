package app.core;

/**
 * Which launcher page is shown, and moving to another.
 */
public interface PageNavigator {
    PageType currentPage();

    void open(PageType page);
}
