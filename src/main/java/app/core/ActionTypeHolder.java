package app.core;

/** Extra info a notification shows in its header (its sub text). */
public final class ActionTypeHolder {
    public final CharSequence text;

    public ActionTypeHolder(CharSequence text) {
        this.text = text;
    }

    public CharSequence label() {
        return text;
    }
}
