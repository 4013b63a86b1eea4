package app.core;

import java.util.List;

/** A notification channel group as a list item: the channels it holds ({@link #items}). */
public final class ChannelItem {
    public final List items;

    public ChannelItem(List items) {
        this.items = items;
    }
}
