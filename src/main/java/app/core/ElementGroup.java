package app.core;

/**
 * Holds a fixed array of elements.
 */
public final class ElementGroup implements ElementHolder {
    public final Element2[] elements;

    public ElementGroup(Element2[] elements) {
        // Stores the caller's array itself, so later changes to it show here.
        this.elements = elements;
    }
}
