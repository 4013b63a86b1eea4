package app.core;

/** Turns an item into the form it is stored in (e.g. fills in defaults before it is written). */
public interface ItemConverter {
    Object convert(Object item);
}
