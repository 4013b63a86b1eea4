package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

/**
 * The hidden-apps menu: a list of the apps hidden from the app list (App rows with the hidden
 * flag, {@link UpdateAppsTask#FLAG_HIDDEN}). Picking one shows it in the app list again and tells
 * the listener (and the App rows' listeners). The rows are read and written off the main thread.
 */
public final class HiddenAppsMenu {
    private final Context context;
    private final Database database;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HiddenAppsMenu(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    public void show(HiddenAppsListener listener) {
        executor.execute(() -> {
            List<AppEntity> hidden = new ArrayList<>();
            for (AppEntity row : database.rowDao().loadAll()) {
                if ((row.flags & UpdateAppsTask.FLAG_HIDDEN) != 0) {
                    hidden.add(row);
                }
            }
            handler.post(() -> showList(hidden, listener));
        });
    }

    private void showList(List<AppEntity> hidden, HiddenAppsListener listener) {
        CharSequence[] labels = new CharSequence[hidden.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = hidden.get(i).label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.category_blacklist);
        if (labels.length == 0) {
            builder.setMessage(R.string.hidden_apps_empty);
        } else {
            builder.setItems(labels, (dialog, which) -> unhide(hidden.get(which), listener));
        }
        builder.show();
    }

    private void unhide(AppEntity row, HiddenAppsListener listener) {
        executor.execute(() -> {
            row.flags &= ~UpdateAppsTask.FLAG_HIDDEN;
            database.rowDao().updateFlags(row.id, row.flags);
            AppRepository.notifyRowsChanged();
            handler.post(() -> listener.onAppShown(row));
        });
    }
}
