package app.core;

import java.util.List;

/** What a MessagingStyle notification tells about its conversation: who takes part in it. */
public final class MessagingStyleInfo {
    /** The participants' names (CharSequence), each offered as a reply target. */
    public final List participants;
    /** The conversation's reply action (one taking typed text); null when it has none. */
    public final ChoiceData replyAction;

    public MessagingStyleInfo(List participants, ChoiceData replyAction) {
        this.participants = participants;
        this.replyAction = replyAction;
    }

    /** Sends {@code text} as a reply to the conversation; false when it can't take replies. */
    public boolean reply(android.content.Context context, CharSequence text) {
        return replyAction != null && replyAction.send(context, text);
    }
}
