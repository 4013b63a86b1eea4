package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Brings the launcher up to date ({@link RevisionTracker}): opens the launcher's page in the app
 * store, from the clicked view.
 */
public final class UpdateLauncher implements RevisionTracker {

    @Override
    public void getRevision(View view) {
        String packageName = view.getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!ContextUtils.INSTANCE.startActivitySafely(intent, view.getContext(), null)) {
            IntentHelper.open(view.getContext(), "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
