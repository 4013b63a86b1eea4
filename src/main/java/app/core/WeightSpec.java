package app.core;

/**
 * The weight of a font, 1 to 1000 (400 regular, 700 bold). Requests lighter than LOWER_BOUND
 * and heavier than UPPER_BOUND are matched differently from those between them (the CSS font
 * matching rules).
 */
public final class WeightSpec implements Comparable<WeightSpec> {
    public static final WeightSpec LOWER_BOUND = new WeightSpec(400);
    public static final WeightSpec UPPER_BOUND = new WeightSpec(500);

    public final int value;

    public WeightSpec(int value) {
        this.value = value;
    }

    @Override
    public int compareTo(WeightSpec other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightSpec && ((WeightSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
