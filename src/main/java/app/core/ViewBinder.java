package app.core;

import android.view.View;

/**
 * Binds views through its parent, which does the binding.
 */
public class ViewBinder {
    /** What views are handed to. */
    public interface Parent {
        void bind(View view);
    }

    public final Parent parent;

    public ViewBinder(Parent parent) {
        this.parent = parent;
    }

    /**
     * Kind 21: fills the shortcut preview layout with the item's icon and title (item an
     * {@link IconItem}, icon a Drawable).
     */
    public ViewBinder(int kind, Object item, Object icon) {
        this(view -> {
            android.widget.ImageView image = view.findViewById(dralalio.launcher.R.id.icon_image_view);
            android.widget.TextView label = view.findViewById(dralalio.launcher.R.id.content_text_view);
            if (image != null) {
                image.setImageDrawable((android.graphics.drawable.Drawable) icon);
            }
            if (label != null && item instanceof IconItem) {
                label.setText(((IconItem) item).title);
            }
        });
    }
}
