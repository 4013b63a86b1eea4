package app.core;

import android.content.Intent;

/** Receives the result of an activity it launched. */
public interface ResultTarget {
    void onLaunchResult(int requestCode, int resultCode, Intent data);
}
