package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * A notification's channel as the launcher ranks it: id and name, the user it belongs to, its
 * importance, whether it may pop up, is blocked or deleted, the conversation icon (null when it is
 * not a conversation), and the actions and sub-channels the launcher offers for it.
 */
public final class ChannelInfo {
    public final String channelId;
    public final CharSequence name;
    public final int userId;
    public final int importance;
    public final boolean canShowPopup;
    public final boolean blocked;
    public final boolean deleted;
    public final Object icon;
    public final Collection actions;
    public final Collection subChannels;

    public ChannelInfo(String channelId, CharSequence name, int userId, int importance, boolean canShowPopup,
            boolean blocked, boolean deleted, Object icon, Collection actions, Collection subChannels) {
        this.channelId = channelId;
        this.name = name;
        this.userId = userId;
        this.importance = importance;
        this.canShowPopup = canShowPopup;
        this.blocked = blocked;
        this.deleted = deleted;
        this.icon = icon;
        this.actions = actions != null ? actions : Collections.emptyList();
        this.subChannels = subChannels != null ? subChannels : Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelInfo)) {
            return false;
        }
        ChannelInfo info = (ChannelInfo) other;
        return userId == info.userId && importance == info.importance && canShowPopup == info.canShowPopup
                && blocked == info.blocked && deleted == info.deleted && Objects.equals(channelId, info.channelId)
                && Objects.equals(name, info.name) && Objects.equals(icon, info.icon)
                && actions.equals(info.actions) && subChannels.equals(info.subChannels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, name, userId, importance, canShowPopup, blocked, deleted, icon, actions, subChannels);
    }
}
