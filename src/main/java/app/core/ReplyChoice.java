/*
 * Immutable value pairing a MessagingStyleInfo with reply text, with equality, hashing and a
 * readable string built from both fields.
 */
package app.core;

public final class ReplyChoice implements ChoiceBase {
    public final MessagingStyleInfo notificationReply;
    public final CharSequence text;

    public ReplyChoice(MessagingStyleInfo notificationReply, CharSequence text) {
        this.notificationReply = notificationReply;
        this.text = text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ReplyChoice) {
            ReplyChoice replyChoice = (ReplyChoice) other;
            // Both fields are compared with ObjectsUtil.areEqual, so two choices built from equal
            // parts are equal even when they are distinct objects.
            return ObjectsUtil.areEqual(this.notificationReply, replyChoice.notificationReply) && ObjectsUtil.areEqual(this.text, replyChoice.text);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes as 31 * reply + text; for hashes 2 and 5 that gives 67.
        return (this.notificationReply.hashCode() * 31) + this.text.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ReplyChoice(notificationReply=" + ((Object) this.notificationReply) + ", text=" + ((Object) this.text) + ')';
    }
}
