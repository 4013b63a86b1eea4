/*
 * Wraps an int view-type value with value-based equality, hashing and a readable string form.
 */
package app.core;

public final class ViewType {
    public static final ViewTypeCompanion Companion = new ViewTypeCompanion();
    public final int value;

    public ViewType(int i) {
        this.value = i;
    }

    /**
     * Equal only to another ViewType holding the same int; null and other types give false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof ViewType)) {
            return false;
        }
        int i = ((ViewType) obj).value;
        int i2 = this.value;
        return i2 == i;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        // Produces, for example, "ViewType(value=5)" when value is 5.
        return StringConcat.concat("ViewType(value=", this.value, ")");
    }

}
