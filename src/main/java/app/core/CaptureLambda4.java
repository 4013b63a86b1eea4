package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Buttons of sheets, by kind (called with the dialog and the view). Kind 0, the calendar filter's
 * OK: keeps the calendars picked in the sheet, records that the user confirmed, and closes the
 * sheet. Kind 3, a video sheet's "learn more": opens the post's link and hands the post to the
 * sheet's action.
 */
public final class CaptureLambda4 implements ButtonClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CaptureLambda4(Object first, Object second, Object third, Continuation continuation) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = 0;
    }

    public CaptureLambda4(Object first, Object second, Continuation continuation, int kind) {
        this.first = first;
        this.second = second;
        this.third = null;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        DelayProvider shown = (DelayProvider) dialog;
        if (kind == 0) {
            DecodeResult confirmed = (DecodeResult) first;
            DialogScope scope = (DialogScope) second;
            java.util.List<Object> picked = new java.util.ArrayList<>();
            for (DialogScope.Option option : scope.options) {
                if (option.selected) {
                    picked.add(option.key);
                }
            }
            ((EventQueryFactory) third).setCalendarFilter(picked);
            confirmed.value = true;
            shown.apply();
        } else {
            VideoDialogArgs post = (VideoDialogArgs) first;
            ContextUtils.INSTANCE.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(post.url)), shown.context, null);
            Action action = (Action) second;
            if (action != null) {
                action.invoke(post);
            }
        }
        return UnitValue.INSTANCE;
    }
}
