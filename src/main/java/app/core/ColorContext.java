package app.core;

import android.os.Parcelable;

/**
 * The colours the home screen is drawn with besides the palette (the combined icon palettes);
 * passed to other screens in a Bundle, so it is Parcelable.
 */
public interface ColorContext extends Parcelable {
}
