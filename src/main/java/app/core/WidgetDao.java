package app.core;

/** Stores widget stack rows; insert returns what the store gives back for the new row. */
public interface WidgetDao {
    Object insert(WidgetRow row);
}
