package app.core;

/** The key a layout element is registered under: its id ("" for an element without one). */
public final class ElementKey {
    public final String id;

    public ElementKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ElementKey && ((ElementKey) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
