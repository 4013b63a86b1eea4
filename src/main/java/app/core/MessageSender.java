package app.core;

import android.graphics.drawable.Icon;

/** Who sent a message of a conversation: the name shown and the icon, when the app gave one. */
public final class MessageSender {
    public final CharSequence name;
    public final Icon icon;

    public MessageSender(CharSequence name, Icon icon) {
        this.name = name;
        this.icon = icon;
    }
}
