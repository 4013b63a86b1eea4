package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeListLayoutManager;

/**
 * Posted work of the fast scrollbar. Mode 0 (every 64 ms while a section is selected) jumps the
 * list again if the selection changed since the last jump ({@code dragMode} 2), and otherwise
 * goes idle so the next change jumps at once. Mode 1 (after a drag ends) releases the drawer and
 * lets the list scroll itself again.
 */
public final class ControllerRunnable implements Runnable {
    public final FastScrollController controller;
    public final int mode;

    public ControllerRunnable(FastScrollController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        FastScrollController c = controller;
        if (mode == 0) {
            if (c.dragMode == 2) {
                c.dragMode = 3;
                c.scrollToSelected();
            } else {
                c.dragMode = 1;
            }
            return;
        }
        c.stateHolder.setScrollbarActive(c, false);
        RecyclerView.LayoutManager layoutManager = c.recyclerHost.recyclerView.getLayoutManager();
        if (layoutManager instanceof HomeListLayoutManager) {
            ((HomeListLayoutManager) layoutManager).fastScrolling = false;
        }
    }
}
