package app.core;

import java.util.List;

/** What a MessagingStyle notification tells about its conversation: who takes part in it. */
public final class MessagingStyleInfo {
    /** The participants' names (CharSequence), each offered as a reply target. */
    public final List participants;

    public MessagingStyleInfo(List participants) {
        this.participants = participants;
    }
}
