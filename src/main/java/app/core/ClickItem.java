package app.core;

/** An item of a list that a click on its view is reported for ({@link ScopedModel#onClick}). */
public interface ClickItem {
}
