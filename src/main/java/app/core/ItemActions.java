package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

/**
 * What the item dialogs' jobs do ({@link UiActionTask}, {@link UiActionJob}): rename an app or give
 * it its own label back, add it to a category, pin a shortcut of it on the home screen, uninstall it, copy its APK. The
 * database and files are written off the main thread.
 */
final class ItemActions {
    private static final Executor IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ItemActions() {
    }

    /** Asks for a new label of the app (ResumableStep 17) and stores it in its App row. */
    static void rename(ItemDetailsDialog ui, ShortcutInfo3 item) {
        if (!(item instanceof AppEntry)) {
            return;
        }
        AppEntry app = (AppEntry) item;
        AlertDialogHost dialog = new AlertDialogHost(new DialogHost(), ui.context, new AnimationFactory());
        new ResumableStep(17, String.valueOf(app.label), new RenameTarget(app, label -> writeLabel(ui, app, label.toString()))).invoke(dialog);
        DialogPresenter.INSTANCE.show(ui.context, dialog, ui.scope, answer -> kotlin.Unit.INSTANCE);
    }

    /** Gives the app its activity's own label back. */
    static void resetLabel(ItemDetailsDialog ui, ShortcutInfo3 item) {
        if (!(item instanceof AppEntry)) {
            return;
        }
        AppEntry app = (AppEntry) item;
        List<LauncherActivityInfo> activities = ui.context.getSystemService(LauncherApps.class)
                .getActivityList(app.packageName, app.itemUser);
        for (LauncherActivityInfo activity : activities) {
            if (activity.getComponentName().equals(app.iconKey)) {
                writeLabel(ui, app, String.valueOf(activity.getLabel()));
                return;
            }
        }
    }

    private static void writeLabel(ItemDetailsDialog ui, AppEntry app, String label) {
        writeRow(ui, app, row -> row.label = label);
    }

    /** Offers the app categories (R.array.app_categories) and adds the app to the one picked. */
    static void pickCategory(ItemDetailsDialog ui, ShortcutInfo3 item) {
        if (!(item instanceof AppEntry)) {
            return;
        }
        AppEntry app = (AppEntry) item;
        new AlertDialog.Builder(ui.context)
                .setTitle(R.string.app_options_add_to_category)
                .setItems(R.array.app_categories, (dialog, which) -> writeRow(ui, app, row -> row.categories |= 1L << which))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** Changes the app's App row and writes it back, then tells the row listeners. */
    private static void writeRow(ItemDetailsDialog ui, AppEntry app, java.util.function.Consumer<AppEntity> change) {
        Database database = ui.state.database;
        long serial = ui.context.getSystemService(UserManager.class).getSerialNumberForUser(app.itemUser);
        IO.execute(() -> {
            AppEntity row = database.rowDao().find(app.packageName, app.iconKey.getClassName(), serial);
            if (row != null) {
                change.accept(row);
                database.rowDao().insert(row);
            }
            MAIN.post(ui.state.notifier);
        });
    }

    /** Asks the system to pin a shortcut that starts the app on the home screen. */
    static void pinShortcut(ItemDetailsDialog ui, ShortcutInfo3 item) {
        Context context = ui.context;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(item.packageName);
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        if (launch == null || shortcuts == null || !shortcuts.isRequestPinShortcutSupported()) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence label = item instanceof AppEntry ? ((AppEntry) item).label : item.packageName;
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "app_" + item.packageName)
                .setShortLabel(label)
                .setIntent(launch)
                .build();
        shortcuts.requestPinShortcut(shortcut, null);
    }

    /** Asks the system to uninstall the app. */
    static void uninstall(ItemDetailsDialog ui, ShortcutInfo3 item) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", item.packageName, null));
        ActivityOpener.start(intent, ui.context, null);
    }

    /** Copies the APK to the launcher's files ("apks") and tells where. */
    static void copyApk(ItemDetailsDialog ui, File apk, String packageName) {
        Context context = ui.context;
        File folder = context.getExternalFilesDir("apks");
        IO.execute(() -> {
            File target = new File(folder, packageName + ".apk");
            boolean copied;
            try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                copied = true;
            } catch (IOException e) {
                ErrorReporter.report(ui.errorReporter, e);
                copied = false;
            }
            boolean done = copied;
            MAIN.post(() -> Toast.makeText(context, done ? context.getString(R.string.apk_saved, target.getPath())
                    : context.getString(R.string.error_unknown), Toast.LENGTH_LONG).show());
        });
    }
}
