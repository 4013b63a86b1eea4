package app.core;

/** How a text is aligned (Compose's TextAlign): 3 centres it. */
public final class Spacing {
    public final int value;

    public Spacing(int value) {
        this.value = value;
    }
}
