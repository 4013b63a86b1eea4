package app.core;

/**
 * Parses messages of one protobuf-lite type (protobuf's Parser), starting from its default
 * instance.
 */
public abstract class MessageParser {
    public final ParentContext defaultInstance;

    protected MessageParser(ParentContext defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /**
     * The messages of a MessagingStyle notification (its {@code android.messages} extra), oldest
     * first; entries without text are skipped.
     */
    public static java.util.List<MessagingInfo> parse(android.os.Parcelable[] messages) {
        java.util.ArrayList<MessagingInfo> parsed = new java.util.ArrayList<>();
        for (android.os.Parcelable message : messages) {
            if (!(message instanceof android.os.Bundle)) {
                continue;
            }
            android.os.Bundle bundle = (android.os.Bundle) message;
            CharSequence text = bundle.getCharSequence("text");
            if (text == null) {
                continue;
            }
            CharSequence name = bundle.getCharSequence("sender");
            android.app.Person person = bundle.getParcelable("sender_person");
            if (person != null && person.getName() != null) {
                name = person.getName();
            }
            parsed.add(new MessagingInfo(new MessageSender(name, person != null ? person.getIcon() : null), text, bundle.getLong("time")));
        }
        return parsed;
    }
}
