package app.core;

import android.os.Bundle;

/** Activity options (how a started activity comes in), as the bundle an activity is started with. */
public interface ActivityOptionsSource {
    Bundle toBundle();
}
