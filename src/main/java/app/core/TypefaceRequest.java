package app.core;

/**
 * A typeface a text asks for: the family, the weight and style (0 normal, 1 italic) wanted, and
 * which of them may be synthesized when no font has them (bit 1 weight, bit 2 style).
 */
public final class TypefaceRequest {
    public final FamilySpec family;
    public final WeightSpec weight;
    public final int style;
    public final int synthesis;

    public TypefaceRequest(FamilySpec family, WeightSpec weight, int style, int synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
