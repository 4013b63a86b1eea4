package app.core;

/** Something that holds elements, such as an {@link ElementGroup}. */
public interface ElementHolder {
}
