/*
 * Click handler for one item in a color grid. The ColorChangeListener is shared state whose kind
 * field holds the selected index. On a click it disables every view in the list, moves the
 * selection to this item, and redraws the new and previous ImageViews looked up by index. It then
 * launches a coroutine on the owner's scope with the callback and the state.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImageToggleListener implements View.OnClickListener {
    public final ColorGridItem owner;
    public final int index;
    public final ArrayList views;
    public final ColorChangeListener state;
    public final LinkedHashMap imageViews;
    public final int themeId;
    public final ColorSource callback;

    public ImageToggleListener(ColorGridItem owner, int index, ArrayList views, ColorChangeListener state, LinkedHashMap imageViews, int currentMode, ColorSource callback) {
        this.owner = owner;
        this.index = index;
        this.views = views;
        this.state = state;
        this.imageViews = imageViews;
        this.themeId = currentMode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<View> m = this.views;
        int n = m.size();
        int i = 0;
        while (i < n) {
            // Clicking is turned off on every view first, even when this item is already selected.
            m.get(i).setClickable(false);
            i++;
        }
        ColorChangeListener state = this.state;
        int selectedIndex = state.kind;
        int index = this.index;
        if (index != selectedIndex) {
            // The selection is stored before drawing, so the new image is built from the updated
            // state. Example: with selection 2 and a click on item 5, kind becomes 5, image 5 is
            // drawn with 5, and image 2 is redrawn with 2.
            state.kind = index;
            LinkedHashMap<Integer, ImageView> map = this.imageViews;
            int currentMode = this.themeId;
            Integer newIndex = Integer.valueOf(index);
            ImageView newImageView = map.get(newIndex);
            // An index with no ImageView in the map is skipped without error.
            if (newImageView != null) {
                newImageView.setImageDrawable(GridBindingHelper.createDrawable(currentMode, state, state.kind));
            }
            ImageView oldImageView = map.get(Integer.valueOf(selectedIndex));
            if (oldImageView != null) {
                oldImageView.setImageDrawable(GridBindingHelper.createDrawable(currentMode, state, selectedIndex));
            }
        }
        ThemeHost host = this.owner;
        // The coroutine is launched on every click, whether or not the selection changed.
        CoroutineLauncher.launch(host.scope, null, 0, new LauncherSuspendLambda(host, this.callback, state, null, 14), 3);
    }
}
