/*
 * Holds state for a suspending ResultHolder.buildText call. The fields keep the host, context,
 * text and builder across suspension, and invokeSuspend stores the resumed result before calling
 * buildText again with this same state.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.text.SpannableStringBuilder;

public final class TextResumeState extends Continuation2 {
    public DialogBuilder host;
    public Object result;
    public final ResultHolder parent;
    public int flags;
    public Context context;
    public CharSequence text;
    public SpannableStringBuilder builder;

    public TextResumeState(ResultHolder holder, Continuation completion) {
        super(completion);
        this.parent = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of flags is set; the lower bits stay as they were.
        this.flags |= Integer.MIN_VALUE;
        return parent.buildText(null, null, this);
    }
}
