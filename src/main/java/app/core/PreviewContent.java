package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * Content of a sheet with one padded image (dialog_sheet_padded_image): drawable makes the image
 * from the sheet's context, the two dimension resources pad it at the sides and above and below,
 * and a tap on it runs onImageClick.
 */
public final class PreviewContent implements CoroutineFunction {
    public final ActionFunction drawable;
    public final Integer horizontalPaddingRes;
    public final Integer verticalPaddingRes;
    public final Action onImageClick;

    /** defaults is the Kotlin default-argument mask of the call; every argument is given. */
    public PreviewContent(ActionFunction drawable, Integer horizontalPaddingRes, Integer verticalPaddingRes, Action onImageClick, int defaults) {
        this.drawable = drawable;
        this.horizontalPaddingRes = horizontalPaddingRes;
        this.verticalPaddingRes = verticalPaddingRes;
        this.onImageClick = onImageClick;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        ImageView image = ((View) contentView).findViewById(R.id.image);
        Context context = image.getContext();
        image.setImageDrawable((Drawable) drawable.invoke(context));
        int horizontal = horizontalPaddingRes != null ? context.getResources().getDimensionPixelSize(horizontalPaddingRes) : 0;
        int vertical = verticalPaddingRes != null ? context.getResources().getDimensionPixelSize(verticalPaddingRes) : 0;
        image.setPadding(horizontal, vertical, horizontal, vertical);
        if (onImageClick != null) {
            image.setOnClickListener(onImageClick::invoke);
        }
        return UnitValue.INSTANCE;
    }
}
