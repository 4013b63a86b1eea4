package app.core;

import android.view.View;

/** Hears taps on a theme preview card. */
public interface PreviewClickListener extends View.OnClickListener {
}
