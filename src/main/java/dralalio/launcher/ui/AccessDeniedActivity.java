package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.AccessDeniedActivityCompanion;
import app.core.AccessDeniedClickListener;
import app.core.AccessManager;
import app.core.BaseLauncherActivity;
import app.core.ValueFilter;

import dralalio.launcher.R;

/**
 * Shown when the user's access could not be confirmed: a message, a retry button that syncs the
 * access with the backend and a refresh button that re-checks it. It stays
 * reachable before the terms are accepted.
 */
public final class AccessDeniedActivity extends BaseLauncherActivity {
    public static final AccessDeniedActivityCompanion Companion = new AccessDeniedActivityCompanion();

    /** Re-checks the user's access when asked (the refresh button). */
    public final AccessManager accessManager = new AccessManager(this);

    /** The screen dialog entries shown over this activity belong to. */
    public static final ValueFilter SCREEN = new ValueFilter("access_denied");

    private ViewGroup content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_denied);
        content = findViewById(R.id.access_denied_content);
        // Retry syncs the access with the backend; refresh re-checks the access held now.
        findViewById(R.id.access_denied_retry).setOnClickListener(new AccessDeniedClickListener(this, 0));
        findViewById(R.id.access_denied_refresh).setOnClickListener(new AccessDeniedClickListener(this, 1));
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
