package app.core;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import dralalio.launcher.R;
import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * Answer to a request that turns the Sesame integration on or off: when Sesame took the request,
 * the integration keeps the requested state; otherwise the user is told, if the screen that asked
 * is still there.
 */
public final class IntegrationStateCallback implements SesameFrontend.SetIntegrationStateHandler {
    public final boolean requested;
    public final SesameIntegration target;
    public final WeakReference contextRef;

    public IntegrationStateCallback(boolean requested, SesameIntegration target, WeakReference contextRef) {
        this.requested = requested;
        this.target = target;
        this.contextRef = contextRef;
    }

    @Override
    public void onIntegrationStateSet(boolean success) {
        if (success) {
            target.enabled = requested;
            return;
        }
        Context context = (Context) contextRef.get();
        if (context != null) {
            Toast.makeText(context, R.string.sesame_integration_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
