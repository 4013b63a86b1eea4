package app.core;

/** The chart's text styles: A for the label lines, B for the numbers under the curve. */
public final class ChartTypography {
    public final Descriptor descriptorA;
    public final Descriptor descriptorB;

    public ChartTypography(Descriptor descriptorA, Descriptor descriptorB) {
        this.descriptorA = descriptorA;
        this.descriptorB = descriptorB;
    }
}
