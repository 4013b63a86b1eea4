package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import dralalio.launcher.R;

/**
 * Shown when the user's access could not be confirmed, in its shortest form: a message. It stays
 * reachable before the terms are accepted.
 */
public final class AccessDeniedActivity extends BaseLauncherActivity {
    /** The screen dialog entries shown over this activity belong to. */
    public static final ValueFilter SCREEN = new ValueFilter("access_denied");

    private ViewGroup content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_denied);
        content = findViewById(R.id.access_denied_content);
    }

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return content;
    }
}
