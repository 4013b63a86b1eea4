package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Makes the preview pictures of icon shapes. Kind 3 is the shape dialog's choices
 * (DispatchLambda 9): the shape's outline icon, loaded once per resource and shared by the rows.
 */
public final class ShapePreviewFactory {
    public final int kind;
    private final android.util.SparseArray<Drawable.ConstantState> loaded = new android.util.SparseArray<>();

    public ShapePreviewFactory(int kind) {
        this.kind = kind;
    }

    /** The preview of the shape drawn by the drawable resource. */
    public Drawable load(Context context, int iconRes) {
        Drawable.ConstantState state = loaded.get(iconRes);
        if (state != null) {
            return state.newDrawable(context.getResources());
        }
        Drawable drawable = context.getDrawable(iconRes);
        if (drawable != null && drawable.getConstantState() != null) {
            loaded.put(iconRes, drawable.getConstantState());
        }
        return drawable;
    }
}
