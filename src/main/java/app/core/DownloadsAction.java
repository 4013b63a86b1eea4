package app.core;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

/**
 * Dialog row actions that open the system's file screens, built as {@code new
 * DownloadsAction(kind)} and called with the row and its view. Kind 9: the "open downloads" row of
 * the backup created dialog opens the downloads, where the backup file was saved.
 */
public final class DownloadsAction implements CoroutineFunction {
    public final int kind;

    public DownloadsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row, Object view) {
        if (kind != 9) {
            throw new IllegalStateException("No downloads action " + kind);
        }
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        ContextUtils.INSTANCE.startActivitySafely(intent, ((View) view).getContext(), null);
        return UnitValue.INSTANCE;
    }
}
