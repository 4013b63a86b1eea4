package app.core;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds one result, read through {@link #result}.
 */
public class ResultHolder {
    public Object result;

    /**
     * Suspend function: the text a dialog shows, as a spannable copy of text. When the dialog
     * builder asks for it ({@code messageLinkify}), web addresses and e-mail addresses in it become
     * links; they are looked for off the main thread. {@link TextResumeState} is its frame.
     */
    public final Object buildText(DialogBuilder host, CharSequence text, Continuation completion) {
        TextResumeState frame;
        if (completion instanceof TextResumeState && (((TextResumeState) completion).flags & Integer.MIN_VALUE) != 0) {
            frame = (TextResumeState) completion;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new TextResumeState(this, completion);
        }
        Object outcome = frame.result;
        switch (frame.flags) {
            case 0: {
                ResultUtils.throwOnFailure(outcome);
                frame.host = host;
                frame.context = host.context;
                frame.text = text;
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                frame.builder = builder;
                if (!host.messageLinkify) {
                    return builder;
                }
                frame.flags = 1;
                Function2<CoroutineScope, Continuation<? super Unit>, Object> linkify = (scope, continuation) -> {
                    Linkify.addLinks(builder, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
                    return Unit.INSTANCE;
                };
                if (BuildersKt.withContext(Dispatchers.getDefault(), linkify, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                return builder;
            }
            case 1:
                ResultUtils.throwOnFailure(outcome);
                return frame.builder;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
