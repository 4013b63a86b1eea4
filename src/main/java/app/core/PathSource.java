package app.core;

import android.graphics.Path;

/**
 * Lottie content that supplies a path (Lottie's PathContent).
 */
public interface PathSource extends ContentItem {
    Path getPath();
}
