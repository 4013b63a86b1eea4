package dralalio.launcher.categorization;

import kotlinx.coroutines.Job;

/** Downloads the app categories Anycons are picked by; the download under way can be cancelled. */
public final class CategoriesDownloader {
    /** The job of the download under way, or null. */
    public volatile Job job;

    public void cancel() {
        Job running = job;
        job = null;
        if (running != null) {
            running.cancel(null);
        }
    }
}
