package app.core;

import java.util.List;

/**
 * What a MessagingStyle notification offers for replying to its conversation: the quick replies its
 * reply action suggests and the reply action itself.
 */
public final class MessagingStyleInfo {
    /** The suggested quick replies (CharSequence), each offered as a chip that sends it. */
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
