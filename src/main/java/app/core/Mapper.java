package app.core;

/** One direction of a converter between animated values and their vectors. */
public interface Mapper {
    Object map(Object value);
}
