/*
 * No-argument callback that calls reload on the controller when mode is 1 and refresh for any
 * other mode, returning Unit in every case.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SwitchTask extends Lambda implements Factory {
    public final int mode;
    public final ShelfController controller;

    public SwitchTask(ShelfController carouselController, int i) {
        super(0);
        this.mode = i;
        this.controller = carouselController;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = UnitValue.INSTANCE;
        ShelfController carouselController = this.controller;
        // Case 0 and the default branch do the same thing, so every mode other than 1, negatives
        // included, triggers a refresh.
        switch (i) {
            case 0:
                carouselController.refresh();
                return unit;
            case 1:
                carouselController.reload();
                return unit;
            default:
                carouselController.refresh();
                return unit;
        }
    }
}
