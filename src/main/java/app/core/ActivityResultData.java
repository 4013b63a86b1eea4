package app.core;

import android.content.Intent;

/**
 * What an activity started for a result sent back: its result code and data intent.
 */
public final class ActivityResultData {
    public final Intent data;
    public final int resultCode;

    public ActivityResultData(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
