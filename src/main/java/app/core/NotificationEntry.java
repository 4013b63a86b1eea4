/*
 * Wraps one posted status-bar notification and derives from it, once at construction, the values
 * the launcher sorts, filters and renders by: category, group-summary and dismissible flags, a
 * messaging flag and a 0–3 priority. The content and view model are built lazily and cached, so
 * repeated binds reuse them. The bind methods fill recycled holders from either the view model
 * (messaging) or the lazy content, adding or removing child views until the counts match. Sending
 * the content intent and dismissing both go through the current NotificationListener and record
 * the first dismiss reason and time on the entry.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.text.TypefaceRepository;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationEntry implements NotificationItem, Comparable {
    public static final NotificationEntryCompanion Companion = new NotificationEntryCompanion();

    // Pre-built category map for fast lookups
    public static final HashMap<String, NotificationCategory> categoriesByName;

    static {
        // Indexes every NotificationCategory by its string form so the constructor can map
        // notification.category in one lookup; if two entries share a string, the later one wins.
        HashMap<String, NotificationCategory> map = new HashMap<>();
        for (NotificationCategory category : NotificationCategory.getEntries()) {
            map.put(category.getAsString(), category);
        }
        categoriesByName = map;
    }

    public final Context context;
    public final StatusBarNotification statusBarNotification;
    public final ChannelInfo channel;
    public final Collection groupMembers;
    public final boolean isClearable;
    public final UserRef sourceKey;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    /**
     * Cached hash of the notification key; it backs hashCode and is the quick first check in
     * equals and isSameNotification.
     */
    public final int keyHash;
    public final boolean groupSummary;
    public final boolean dismissible;
    /**
     * Holds the view model once viewModel() has built it; it stays empty until the first call.
     */
    public final AtomicReference viewModelRef;
    public final boolean messaging;
    public final boolean groupConversation;
    /**
     * 0 to 3, computed once in the constructor; 0 also makes isSilent return true.
     */
    public final int priority;
    public final LazyHolder contentLazy;
    public final LazyValue replyChoices;

    public boolean dismissed;
    /**
     * Set only by the first dismiss call, together with dismissTime; later calls keep the original
     * reason and time.
     */
    public Integer dismissReason;
    public Long dismissTime;
    public Long lastSeenTime;

    // Categories that never raise a notification above the default priority
    public static final Set lowPriorityCategories = SetUtils.setOf(new NotificationCategory[]{NotificationCategory.PROMO, NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR, NotificationCategory.SERVICE});

    // Notification styles that can be shown; any other template gets priority 0
    public static final Set standardStyleClasses = SetUtils.setOf(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});

    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, ChannelInfo channelInfo, int versionFlags) {
        // Starts with no group members, and the entry is clearable only when bit 0x10 of
        // versionFlags is clear.
        this(context, statusBarNotification, channelInfo, kotlin.collections.CollectionsKt.emptyList(), (versionFlags & 0x10) == 0);
    }

    public NotificationEntry(Context context, StatusBarNotification statusBarNotification, ChannelInfo channelInfo, Collection collection, boolean isClearable) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.channel = channelInfo;
        this.groupMembers = collection;
        this.isClearable = isClearable;
        this.sourceKey = new UserRef(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        this.notification = statusBarNotification.getNotification();
        // Reading a value unparcels the extras; fall back to empty extras if that fails
        Bundle bundle;
        try {
            bundle = notification.extras;
            bundle.getInt("");
        } catch (IllegalArgumentException iae) {
            bundle = Bundle.EMPTY;
        }
        this.extras = bundle;
        this.template = extras.getString("android.template");
        String categoryStr = notification.category;
        // A notification with no category or an unknown category string finds no map entry and
        // becomes NotificationCategory.NONE.
        NotificationCategory cat = (NotificationCategory) categoriesByName.get(categoryStr);
        this.category = cat == null ? NotificationCategory.NONE : cat;
        this.keyHash = statusBarNotification.getKey().hashCode();
        String group = notification.getGroup();
        // Counts as a group summary only when the notification has a group and bit 0x200 of its
        // flags is set; an ungrouped notification is never a summary.
        this.groupSummary = group != null && (notification.flags & 0x200) == 512;
        // Not dismissible when bit 2 of the flags is set.
        this.dismissible = (notification.flags & 2) != 2;
        // Selector 0 builds the NotificationContent that content() returns; it is built on first
        // access, not here.
        this.contentLazy = new LazyHolder(new NotificationLazyValue(0, this));
        this.viewModelRef = new AtomicReference();
        // Any one of three signals marks the entry as messaging: the channel has an icon, the
        // category is MESSAGE, or the template is MessagingStyle.
        this.messaging = channelInfo.icon != null || category == NotificationCategory.MESSAGE || ReferenceUtils.areEqual(this.template, "android.app.Notification$MessagingStyle");
        // Only messaging entries can be group conversations; FeatureFlags.useNewGroupCheck picks
        // whether the explicit boolean extra or the presence of a conversation title decides.
        this.groupConversation = !messaging ? false : FeatureFlags.useNewGroupCheck ? extras.getBoolean("android.isGroupConversation") : extras.containsKey("android.conversationTitle");
        this.replyChoices = ActionRunner.lazy(3, new NotificationLazyValue(1, this));
        // Priority rules, checked in order: a non-standard template, or a deleted or blocked
        // channel, gives 0. A channel that can pop up, is not importance 1 and belongs to a
        // dismissible entry gives 3 for messaging and 2 for categories outside
        // lowPriorityCategories. Everything else keeps 1. Example: a dismissible PROMO entry on a
        // pop-up channel of importance 3 is not messaging and is a low-priority category, so it
        // stays at 1.
        int priorityVal = 1;
        if (this.template != null && !standardStyleClasses.contains(this.template)) {
            priorityVal = 0;
        } else if (channelInfo.deleted || channelInfo.blocked) {
            priorityVal = 0;
        } else if (channelInfo.canShowPopup) {
            boolean isLow = channelInfo.importance == 1;
            if (dismissible && !isLow) {
                if (messaging) {
                    priorityVal = 3;
                } else if (!lowPriorityCategories.contains(category)) {
                    priorityVal = 2;
                }
            }
        }
        this.priority = priorityVal;
    }

    public NotificationEntry(NotificationEntry entry, ChannelInfo channelInfo, Collection collection, int count) {
        // Re-wraps the same notification: bit 2 of count keeps the old channel and bit 4 keeps the
        // old group members, otherwise the new values are used; the copy is always marked not
        // clearable.
        this(entry.context, entry.statusBarNotification, (count & 2) != 0 ? entry.channel : channelInfo, (count & 4) != 0 ? entry.groupMembers : collection, false);
    }

    /**
     * Opens the per-channel system notification settings only when the entry belongs to the same
     * user as the profile host and its channel has an id; otherwise it returns false without
     * launching anything.
     */
    public static boolean openChannelSettings(NotificationEntry entry, ProfileSource profileSource, View view) {
        UserRef key = entry.sourceKey;
        if (ReferenceUtils.areEqual(key.user, ((ProfileHost) profileSource).user)) {
            String channelId = entry.channel.channelId;
            if (channelId != null) {
                String pkg = key.packageName;
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle args = new Bundle();
                // The channel id goes both as a top-level extra and inside the fragment-args
                // bundle, so the settings screen can read it from either place.
                intent.putExtra(":settings:fragment_args_key", channelId);
                args.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", args);
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                ActivityLauncher.startActivity(intent, entry.context, view);
                return true;
            }
        }
        return false;
    }

    public static boolean isMediaNotification(NotificationEntry entry) {
        // Any one of four signals counts as media: the MediaStyle template, the TRANSPORT
        // category, an attached media session token (read with the typed getParcelable on Android
        // 13 and later), or the custom-view extra.
        return ReferenceUtils.areEqual(entry.template, "android.app.Notification$MediaStyle") || entry.category == NotificationCategory.TRANSPORT || (FeatureFlags.isAndroid13OrLater ? (Parcelable) entry.extras.getParcelable("android.mediaSession", MediaSession.Token.class) : entry.extras.getParcelable("android.mediaSession")) != null || entry.extras.getBoolean("android.contains.customView", false);
    }

    public final int accentColor() {
        return ColorHelper.adjustColor(notification.color, -1, 1, true, 3.0);
    }

    /**
     * Sort order used by compareTo: higher priority first, then higher channel userId, then higher
     * channel importance, then entries with a real category before NONE, then the newest `when`
     * first, and finally the key in ascending order, so two entries with different keys never
     * compare as 0. Example: priorities 3 and 2 give a compareInt result of 1, which is negated to
     * -1, so the priority-3 entry sorts first.
     */
    public final int compareByPriority(NotificationEntry entry) {
        // Compare by priority (higher priority = lower index = first)
        int cmp = ReferenceUtils.compareInt(this.priority, entry.priority);
        if (cmp != 0) return -cmp;

        // Compare by user ID
        cmp = ReferenceUtils.compareInt(this.channel.userId, entry.channel.userId);
        if (cmp != 0) return -cmp;

        // Compare by channel importance
        cmp = ReferenceUtils.compareInt(this.channel.importance, entry.channel.importance);
        if (cmp != 0) return -cmp;

        // Prefer notifications with a proper category over NotificationCategory.NONE
        cmp = Boolean.compare(this.category == NotificationCategory.NONE, entry.category == NotificationCategory.NONE);
        // Not negated: Boolean.compare puts false before true, so an entry whose category is not
        // NONE already sorts ahead of one that is.
        if (cmp != 0) return cmp;

        // Compare by notification time (more recent first)
        cmp = ReferenceUtils.compareLong(this.notification.when, entry.notification.when);
        if (cmp != 0) return -cmp;

        return this.statusBarNotification.getKey().compareTo(entry.statusBarNotification.getKey());
    }

    /**
     * Group summaries sort first. Then entries with a sort key come before entries without one,
     * and sort keys are compared as strings. Only when both sort keys are absent or equal does the
     * order fall back to compareByPriority.
     */
    public final int compareBySortKey(NotificationEntry entry) {
        int cmp = Boolean.compare(this.groupSummary, entry.groupSummary);
        if (cmp != 0) return -cmp;
        String sortKey1 = this.notification.getSortKey();
        String sortKey2 = entry.notification.getSortKey();
        if (sortKey1 != null) {
            if (sortKey2 == null) return -1;
            cmp = sortKey1.compareTo(sortKey2);
            if (cmp != 0) return cmp;
        } else if (sortKey2 != null) {
            return 1;
        }
        return compareByPriority(entry);
    }

    /**
     * Returns the sender of the first message parsed from the MessagingStyle extras. For any other
     * template, or when there are no messages, it returns null.
     */
    public final MessageSender messages() {
        if (ReferenceUtils.areEqual(template, "android.app.Notification$MessagingStyle")) {
            Parcelable[] msgs = extras.getParcelableArray("android.messages");
            if (msgs != null) {
                MessagingInfo.Companion.getClass();
                MessagingInfo lastMsg = (MessagingInfo) CollectionsHelper.firstOrNull(MessageParser.parse(msgs));
                if (lastMsg != null) {
                    return lastMsg.sender;
                }
            }
        }
        return null;
    }

    @Override
    public final String title() {
        String channelId = channel.channelId;
        // An entry whose channel has no id gets an empty title, never null.
        return channelId == null ? "" : channelId;
    }

    @Override
    public final boolean isGroupSummary() {
        return groupSummary;
    }

    /**
     * Messaging entries take their title, text, badge and conversation lines from the view model,
     * and other entries take title and text from the lazy content. Line views and reply chips are
     * recycled by growing or shrinking the holder's groups to the needed count before each child
     * is filled in.
     */
    public final void bindView(PersistenceStore store, TypefaceSource contextKey, FeatureHost host, NotificationViewModel viewModel, NotificationViewHolder holder, boolean isExpanded, boolean isMessaging, boolean showReply) {
        ViewGroup chipGroup = holder.chipGroup;
        ImageView iconView = holder.iconView;
        CharSequence title = isMessaging ? viewModel.title : content().title;
        boolean isTitleEmpty = title == null || title.length() == 0;
        TextView titleView = holder.titleView;
        // Visibility 8 hides the view and 0 shows it; text is only set when the view is shown.
        titleView.setVisibility(isTitleEmpty ? 8 : 0);
        if (!isTitleEmpty) {
            titleView.setText(title);
        }
        bindSubText(holder);
        Drawable icon = viewModel.icon;
        Drawable badgeDrawable = isMessaging ? viewModel.badge : null;
        CharSequence spannableString = isMessaging ? viewModel.text : content().text;
        boolean showBadge = badgeDrawable != null;
        TextView textView = holder.textView;
        iconView.setVisibility(0);
        iconView.setImageDrawable(icon);
        TextView subtitleView = holder.subtitleView;
        // For messaging entries the body goes in textView and the subtitle is hidden; for other
        // entries the body goes in subtitleView and textView is hidden.
        if (isMessaging) {
            subtitleView.setVisibility(8);
            boolean isTextVisible = spannableString.length() > 0;
            textView.setVisibility(isTextVisible ? 0 : 8);
            if (isTextVisible) {
                textView.setText(spannableString);
            }
        } else {
            boolean isTextEmpty = spannableString == null || spannableString.length() == 0;
            subtitleView.setVisibility(isTextEmpty ? 8 : 0);
            if (!isTextEmpty) {
                subtitleView.setText(spannableString);
            }
            textView.setVisibility(8);
        }
        ImageView badgeView = holder.badgeView;
        badgeView.setVisibility(showBadge ? 0 : 8);
        if (showBadge) {
            badgeView.setImageDrawable(badgeDrawable);
            badgeView.setContentDescription(viewModel.iconDescription);
        }
        List lines = viewModel.lines;
        int linesCount = lines.size();
        ViewGroup linesGroup = holder.linesGroup;
        // Non-messaging entries, and messaging entries with no lines, clear any recycled line
        // views.
        if (!isMessaging || linesCount == 0) {
            if (linesGroup.getChildCount() > 0) {
                linesGroup.removeAllViews();
            }
        } else {
            // Example: 3 lines and 5 existing children give -2, so the two children from index 3
            // onward are removed; 5 lines and 3 children inflate two more.
            int childDiff = linesCount - linesGroup.getChildCount();
            if (childDiff != 0) {
                if (childDiff > 0) {
                    for (int i = 0; i < childDiff; i++) {
                        View itemView = ViewUtils.inflate(linesGroup, R.layout.popup_tile_notification_conversation_item);
                        // The ItemHolder tag is read back in the fill loop below, so every
                        // inflated line view must carry one.
                        itemView.setTag(new ItemHolder(store, itemView));
                        linesGroup.addView(itemView);
                    }
                } else {
                    linesGroup.removeViews(linesCount, -childDiff);
                }
            }
            for (int i = 0; i < linesCount; i++) {
                ItemTile tile = (ItemTile) lines.get(i);
                ItemHolder tag = (ItemHolder) UiHelpers.getChildAt(linesGroup, i).getTag();
                tag.iconView.setImageDrawable(tile.icon);
                CharSequence lineText = tile.text;
                boolean isTextEmpty = lineText == null || lineText.length() == 0;
                tag.textView.setVisibility(isTextEmpty ? 8 : 0);
                if (!isTextEmpty) {
                    tag.textView.setText(lineText);
                }
                String label = tile.label;
                boolean isLabelEmpty = label.length() == 0;
                tag.labelView.setVisibility(isLabelEmpty ? 8 : 0);
                if (!isLabelEmpty) {
                    tag.labelView.setText(label);
                }
            }
        }
        if (isMessaging && showReply) {
            MessagingStyleInfo messagingStyle = viewModel.messagingStyle;
            Context chipContext = holder.rootView.getContext();
            // With an inline reply available, the first action is left out of the chips
            boolean skipFirstReply = messagingStyle != null && isExpanded;
            List acc = ReplyListUtils.newList();
            ArrayList replies = viewModel.replies;
            int replyIdx = 0;
            for (Object replyObj : replies) {
                int i = replyIdx + 1;
                // The index can only go negative after an int overflow; the guard then throws
                // instead of going on.
                if (replyIdx < 0) {
                    ReplyListUtils.throwIndexOverflow();
                    throw null;
                }
                ChoiceData choiceData = (ChoiceData) replyObj;
                // When skipFirstReply holds, only the action at index 0 is skipped; every later
                // action becomes a ChoiceItem chip.
                if (!skipFirstReply || replyIdx != 0) {
                    acc.add(new ChoiceItem(choiceData));
                }
                replyIdx = i;
            }
            // Participants of the messaging style are appended after the actions, each as its own
            // ReplyChoice chip.
            if (messagingStyle != null) {
                List recipients = messagingStyle.participants;
                for (Object recipientObj : recipients) {
                    acc.add(new ReplyChoice(messagingStyle, (CharSequence) recipientObj));
                }
            }
            // The chips are made from the built list, not from acc directly; that list can hold
            // ActionSentinel.notificationReply, which the loop below renders as its own chip.
            List finalChoices = ReplyListUtils.build(acc);
            int i2 = finalChoices.size();
            // New chips get the repository typeface only when they are created; recycled chips
            // keep theirs.
            int childDiff = i2 - chipGroup.getChildCount();
            if (childDiff != 0) {
                if (childDiff > 0) {
                    for (int i = 0; i < childDiff; i++) {
                        Chip chip = new Chip(chipContext);
                        TypefaceChoice typefaceHolder = ((TypefaceRepository) contextKey).typefaceHolder;
                        chip.setTypeface(typefaceHolder.fontSpec.typeface);
                        chipGroup.addView(chip);
                    }
                } else {
                    chipGroup.removeViews(i2, -childDiff);
                }
            }
            int chipCount = finalChoices.size();
            for (int i = 0; i < chipCount; i++) {
                Chip chip = (Chip) UiHelpers.getChildAt(chipGroup, i);
                ChoiceBase choice = (ChoiceBase) finalChoices.get(i);
                // The sentinel chip gets the string notification_action_add_to_signals, a star
                // icon tinted with the theme colour and a stroke, and its click listener is bound
                // to this entry.
                if (ReferenceUtils.areEqual(choice, ActionSentinel.notificationReply)) {
                    chip.setText(chipContext.getString(R.string.notification_action_add_to_signals));
                    StarIcon starIcon = new StarIcon(chipContext, R.drawable.ic_ip_act_star);
                    starIcon.setTint(InterceptorRegistry.getThemeColor(chipContext, R.attr.primaryColorThin, null, 6));
                    chip.setChipIcon(starIcon);
                    chip.setChipStrokeWidth(DimensionHelper.dimenPx(chipContext, R.dimen.notification_add_to_signals_chip_stroke_width));
                    chip.setChipStrokeColor(ColorStateList.valueOf(InterceptorRegistry.getThemeColor(chipContext, R.attr.primaryColorThin, null, 6)));
                    chip.setOnClickListener(new AddToSignalsListener(7, this));
                } else if (choice instanceof ChoiceItem) {
                    // The ChoiceData is stored as the chip's tag and handed to the click listener,
                    // so a recycled chip always carries the data of its current choice.
                    ChoiceData data = ((ChoiceItem) choice).data;
                    chip.setText(data.label);
                    chip.setTag(data);
                    chip.setChipIcon(data.icon);
                    chip.setChipStrokeWidth(0.0f);
                    chip.setOnClickListener(new ChipClickListener(this, host, viewModel, data, 0));
                } else if (choice instanceof ReplyChoice) {
                    ReplyChoice replyChoice = (ReplyChoice) choice;
                    CharSequence text = replyChoice.text;
                    chip.setText(text);
                    chip.setTag(text);
                    chip.setChipIcon(null);
                    chip.setChipStrokeWidth(DimensionHelper.dimenPx(chipContext, R.dimen.notification_reply_chip_stroke_width));
                    chip.setOnClickListener(new ReplyClickListener(host, replyChoice, chip, 1));
                } else {
                    ExhaustiveGuard.unreachable();
                    return;
                }
            }
        } else if (chipGroup.getChildCount() > 0) {
            chipGroup.removeAllViews();
        }
    }

    /**
     * Binds the compact form: the holder title shows infoView.channel, and the content title and
     * text appear only when showContent is true and they are not empty.
     */
    public final void bindText(NotificationInfoView infoView, SubTextHolder subTextHolder, boolean showContent) {
        NotificationContent content = content();
        CharSequence title = content.title;
        CharSequence text = content.text;
        bindSubText(subTextHolder);
        subTextHolder.titleView.setText(infoView.channel);
        boolean showTitle = title != null && title.length() != 0 && showContent;
        boolean showText = text.length() > 0 && showContent;
        TextView subtitleView = subTextHolder.subtitleView;
        subtitleView.setVisibility(showTitle ? 0 : 8);
        if (showTitle) {
            subtitleView.setText(title);
        }
        TextView textView = subTextHolder.textView;
        textView.setVisibility(!showText ? 8 : 0);
        if (showText) {
            // Messaging text may wrap to 3 lines and other text to 1; setMaxLines is only called
            // when the value actually changes.
            int maxLines = this.messaging ? 3 : 1;
            if (textView.getMaxLines() != maxLines) {
                textView.setMaxLines(maxLines);
            }
            textView.setText(text);
        }
    }

    @Override
    public final boolean isDismissible() {
        return dismissible;
    }

    @Override
    public final NotificationCategory getCategory() {
        return category;
    }

    @Override
    public final int channelImportance() {
        return channel.importance;
    }

    @Override
    public final int channelUserId() {
        return channel.userId;
    }

    @Override
    public final boolean isSilent() {
        return priority == 0;
    }

    @Override
    public final UserRef keyFor(ProfileSource profileSource) {
        // The profile source is ignored; the key always comes from the notification's own package
        // and user.
        return sourceKey;
    }

    /**
     * Uses the content intent, or the full-screen intent when there is none. On Android 13 and
     * later it sends with basic options that set background start mode 1; on older versions it
     * uses the fallback options built from the view. A successful send of a notification with flag
     * bit 16 also dismisses the entry, using reason -3 if it is clearable and -6 if not.
     */
    public final boolean sendContentIntent(FeatureHost host, View view, boolean showError) {
        Notification notif = this.notification;
        PendingIntent contentIntent = notif.contentIntent;
        if (contentIntent == null) {
            contentIntent = notif.fullScreenIntent;
        }
        Context ctx = this.context;
        boolean launched = false;
        if (contentIntent != null) {
            Bundle options;
            if (FeatureFlags.isAndroid13OrLater) {
                ActivityOptions options2 = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(1);
                options = ActivityLauncher.toBundle(options2);
            } else {
                Bundle fallback = ScaleConstants.getFallbackOptions(view, ctx);
                options = fallback;
            }
            try {
                contentIntent.send(ctx, 0, null, null, null, null, options);
                launched = true;
                if ((notif.flags & 16) != 0) {
                    int reason = isClearable ? -3 : -6;
                    dismiss(host, reason);
                }
            } catch (PendingIntent.CanceledException e) {
                // intent was canceled
            }
        }
        if (!launched && showError) {
            Toast.makeText(ctx, R.string.error_app_not_available, 0).show();
        }
        return launched;
    }

    @Override
    public final boolean isMessaging() {
        return messaging;
    }

    public final void bindSubText(SubTextHolder holder) {
        NotificationContent content = content();
        ActionTypeHolder channelAction = content.channelAction;
        CharSequence actionText = channelAction != null ? channelAction.label() : null;
        // The label and value views are shown or hidden together, depending on whether the
        // content's channel action has a non-empty label.
        boolean isEmpty = actionText == null || actionText.length() == 0;
        holder.labelView.setVisibility(isEmpty ? 8 : 0);
        holder.valueView.setVisibility(isEmpty ? 8 : 0);
        if (!isEmpty) {
            holder.valueView.setText(actionText);
        }
    }

    @Override
    public final CharSequence subtitle() {
        return channel.name;
    }

    @Override
    public final int compareTo(Object other) {
        // Delegates to compareByPriority; the cast means comparing with anything other than a
        // NotificationEntry throws ClassCastException.
        return compareByPriority((NotificationEntry) other);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationEntry)) return false;
        NotificationEntry otherEntry = (NotificationEntry) other;
        String otherKey = otherEntry.statusBarNotification.getKey();
        // The cached hashes are compared first, and the full key strings only when the hashes
        // match; equality ignores the post time and the channel.
        if (this.keyHash != otherEntry.keyHash) return false;
        return statusBarNotification.getKey().equals(otherKey);
    }

    @Override
    public final int hashCode() {
        return keyHash;
    }

    /**
     * Non-dismissible entries are refused. Otherwise the reason is -2 for clearable entries and -5
     * for the rest.
     */
    public final boolean tryDismiss(FeatureHost host) {
        if (!dismissible) return false;
        int reason = isClearable ? -2 : -5;
        return dismiss(host, reason);
    }

    /**
     * Records the first reason and time even when no listener is available; in that case it logs
     * an error and returns false. Entries that are not clearable are cancelled through the
     * listener, and clearable ones are reported to the dismiss callback instead. Once a listener
     * exists it returns true, even if cancelling threw and the entry was only removed locally.
     */
    public final boolean dismiss(FeatureHost host, int reason) {
        if (dismissReason == null) {
            dismissReason = reason;
            dismissTime = System.currentTimeMillis();
        }
        NotificationListener.Companion companion = NotificationListener.Companion;
        companion.getClass();
        NotificationListener listener = ListenerProvider.getListener();
        if (listener == null) {
            ErrorLogger.logError(new IllegalStateException("Listener is null"));
        }
        if (listener == null) return false;
        if (!isClearable) {
            try {
                // A grouped child that is not itself the summary first cancels the related entry
                // that findRelated returns, and then cancels itself.
                if (!groupSummary && this.notification.getGroup() != null) {
                    NotificationEntry summary = listener.findRelated(this);
                    if (summary != null) {
                        String summaryKey = summary.statusBarNotification.getKey();
                        listener.cancelNotification(summaryKey);
                    }
                }
                String myKey = statusBarNotification.getKey();
                listener.cancelNotification(myKey);
            } catch (Exception e) {
                listener.removeEntry(this, null);
                ErrorLogger.logError(e);
            }
        } else {
            NotificationDismissListener callback = listener.dismissCallback;
            if (callback != null) {
                callback.onDismissed(this, false);
            }
        }
        return true;
    }

    @Override
    public final boolean hasIcon() {
        return channel.icon != null;
    }

    @Override
    public final String getPackageName() {
        return sourceKey.packageName;
    }

    @Override
    public final String toString() {
        // Calls content(), so logging an entry forces the lazy content to be built.
        StringBuilder sb = new StringBuilder("Ln(pn=").append(sourceKey.packageName).append(", cc=").append(content()).append(", ci=");
        PendingIntent contentIntentDesc = notification.contentIntent;
        StringBuilder sb2 = sb.append(contentIntentDesc != null ? PendingIntentUtils.describe(contentIntentDesc) : null).append(", fci=");
        PendingIntent fullScreenIntent = notification.fullScreenIntent;
        return StringBuilders.appendAndBuild(sb2, fullScreenIntent != null ? PendingIntentUtils.describe(fullScreenIntent) : null, ")");
    }

    /**
     * Several threads may each build a view model, but only the first one stored is kept, and
     * every caller returns the stored instance.
     */
    public final NotificationViewModel viewModel() {
        AtomicReference vmRef = this.viewModelRef;
        NotificationViewModel cached = (NotificationViewModel) vmRef.get();
        if (cached != null) return cached;

        ViewModelFactory factory = new ViewModelFactory();
        ChannelInfo ch = this.channel;
        Collection groups = this.groupMembers;
        NotificationViewModel newVm = factory.create(this, notification, extras, template, context, ch, groups);

        // compareAndSet from null fails only if another thread has already stored a value, so the
        // loop exits after at most one failed check.
        while (!vmRef.compareAndSet(null, newVm)) {
            if (vmRef.get() != null) break;
        }
        return (NotificationViewModel) vmRef.get();
    }

    public final boolean isSameNotification(NotificationEntry entry) {
        StatusBarNotification thatStatus = entry.statusBarNotification;
        if (this == entry) return true;

        // Stricter than equals: the key must match, and so must the post time and the channel,
        // which makes a reposted update count as a different notification.
        boolean sameKey = this.keyHash == entry.keyHash && this.statusBarNotification.getKey().equals(thatStatus.getKey());
        return sameKey
            && this.statusBarNotification.getPostTime() == thatStatus.getPostTime()
            && ReferenceUtils.areEqual(this.channel, entry.channel);
    }

    public final NotificationContent content() {
        // Built on the first call by the selector-0 lazy value, then reused.
        return (NotificationContent) contentLazy.getValue();
    }

    public final boolean hasSameShape(NotificationEntry other) {
        // Only the counts of channel actions and sub-channels are compared, not their contents.
        return this.channel.actions.size() == other.channel.actions.size()
            && this.channel.subChannels.size() == other.channel.subChannels.size();
    }
}
