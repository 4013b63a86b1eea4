package app.core;

import java.util.ArrayList;

/**
 * The state of a colour picker's grids: the colours of every swatch, in the order the swatches were
 * added ({@code colors}), and the index of the selected one ({@code kind}, -1 for none). Used as
 * a box's measured width or height, handed along by reference, it holds that size in
 * {@code value}.
 */
public final class ColorChangeListener {
    public final ArrayList<Integer> colors = new ArrayList<>();
    public int kind;
    public int value;

    public ColorChangeListener(int selectedIndex) {
        this.kind = selectedIndex;
    }
}
