/*
 * Opens the privacy policy or terms page, each a URL from string resources, as a view intent.
 * Start failures are passed to the caller's onFailure instead of being thrown.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R

/** Opens legal pages in the browser. */
class LinkOpener {
    fun openPrivacyPolicy(context: Context, onFailure: (Throwable) -> Unit) {
        open(context, context.getString(R.string.privacy_policy_url), onFailure)
    }

    fun openTermsOfService(context: Context, onFailure: (Throwable) -> Unit) {
        open(context, context.getString(R.string.terms_of_service_url), onFailure)
    }

    /** Views [url]; [onFailure] gets the error when no app can open it. */
    private fun open(context: Context, url: String, onFailure: (Throwable) -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-activity context, such as the application context, needs a new task to start an
        // activity.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Both a missing browser and a refused start go to onFailure with their exception, so the
        // caller decides what to show.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onFailure(e)
        } catch (e: SecurityException) {
            onFailure(e)
        }
    }
}
