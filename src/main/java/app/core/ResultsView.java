package app.core;

/**
 * A view of results that can be shown and hidden as a whole.
 */
public interface ResultsView {
    void setVisible(boolean visible);
}
