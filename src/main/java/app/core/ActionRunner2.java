/*
 * Bundles five unrelated callbacks behind one four-argument function, picking the behaviour by
 * actionId and casting owner and extra to the types that case expects. The cases copy text to the
 * clipboard, open a share chooser, start a coroutine for a Uri, apply window insets as padding, or
 * report a connection error and relaunch a repository coroutine. Every branch returns
 * UnitValue.INSTANCE, and only the insets case reads an invoke argument (p2).
 */
package app.core;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.util.exception.ServerConnectionException;

public final class ActionRunner2 implements Function4 {
    /**
     * Selects the branch in invoke: 0 to 3 each pick their own case, and any other value falls to
     * the error-reporting default.
     */
    public final int actionId;
    /**
     * Both owner and extra are cast in invoke to the types the chosen case needs, so a value that
     * does not fit actionId throws ClassCastException.
     */
    public final Object owner;
    public final Object extra;

    public ActionRunner2(int i, Object owner, Object extra) {
        this.actionId = i;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // app.core.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Object extra = this.extra;
        Object owner = this.owner;
        Unit unit = UnitValue.INSTANCE;
        switch (this.actionId) {
            case 0:
                DebugDialog dialog = (DebugDialog) owner;
                String str = (String) extra;
                Context context = dialog.context;
                // The copied string serves as both the clip's label and its text, and the service
                // is cast straight to ClipboardManager.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(str, str));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                return unit;
            case 1:
                ShareHandler sharer = (ShareHandler) owner;
                Intent intent = (Intent) extra;
                Context chooserContext = sharer.context;
                // The launch options are built before the try, so a failure while building them is
                // not turned into the error toast.
                Bundle createOptions = ScaleConstants.createOptions(null, chooserContext);
                try {
                    Intent createChooser = Intent.createChooser(intent, null);
                    createChooser.addFlags(268468224);
                    createChooser.addFlags(16384);
                    chooserContext.startActivity(createChooser, createOptions);
                } catch (ActivityNotFoundException unused) {
                    // Only a missing target activity is caught; the user then sees a generic error
                    // toast instead of a crash.
                    Toast.makeText(chooserContext, R.string.error_unknown, 0).show();
                }
                return unit;
            case 2:
                UriLauncher uriLauncher = (UriLauncher) owner;
                Uri uri = (Uri) extra;
                // The work for the Uri is handed to a coroutine that LoadGateway starts with the
                // launcher's context.
                LoadGateway.launch(uriLauncher.context, null, 0, new LauncherCoroutine(uri, uriLauncher, null, 11), 3);
                return unit;
            case 3:
                MotionLayoutRubberBandChild motionLayoutRubberBandChild = (MotionLayoutRubberBandChild) owner;
                ContentViewHolder holder = (ContentViewHolder) extra;
                WindowInsetsWrapper windowInsetsCompat = (WindowInsetsWrapper) p2;
                // Both paddings come from this one insets result: its top goes onto the
                // rubber-band child and its bottom onto the holder's view.
                TouchEdgeSlop result = windowInsetsCompat.types.getInsets(519);
                motionLayoutRubberBandChild.setPadding(motionLayoutRubberBandChild.getPaddingLeft(), result.top, motionLayoutRubberBandChild.getPaddingRight(), motionLayoutRubberBandChild.getPaddingBottom());
                View view = holder.view;
                // Left, top and right padding are kept, and the bottom padding adds the material8
                // dimension to the inset. For example, a 48 px inset with a 16 px dimension gives
                // 64 px.
                view.setPadding(holder.view.getPaddingLeft(), holder.view.getPaddingTop(), holder.view.getPaddingRight(), result.bottom + DimensionHelper.dimenPixels(holder.context, R.dimen.material8));
                return unit;
            default:
                SearchSuggestionsRepository repository = (SearchSuggestionsRepository) owner;
                ServerConnectionException e = (ServerConnectionException) extra;
                // The error is reported first, and then the repository's coroutine is relaunched
                // on its own scope.
                ErrorReporter.report(repository.context, e);
                LoadGateway.launch(repository.scope, null, 0, new RepositoryCoroutine(repository, null, 1), 3);
                return unit;
        }
    }
}
