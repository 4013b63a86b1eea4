package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public class DialogBuilder {
    public CoroutineFunction dismissListener;
    public final DialogHost holder;
    public boolean animated;
    public boolean cancelOnBack;
    public ButtonClickListener positiveListener;
    public ButtonClickListener negativeListener;
    public CoroutineFunction cancelCallback;
    public CharSequence title;
    public CharSequence message;
    public boolean messageSpanned;
    public boolean messageHasLink;
    public CharSequence subtitle;
    public boolean messageLinkify;
    public boolean hasInput;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public int layoutResId;
    public CoroutineFunction contentCallback;
    public final AnimationFactory2 presenter;
    public boolean dismissOnTouchOutside;
    public boolean contentRequested;
    public boolean closeOnPositive;
    public boolean cancelable;
    public String tag;
    public boolean positiveDismisses;
    public String positiveButtonKey, negativeButtonKey;
    public boolean dividerShown;
    public final Context context;
    /** What the dialog is built with besides its content. */
    public final DialogArguments arguments = new DialogArguments();
    /** The suspend function run when the dialog is created (null: none). */
    public Object onCreate;

    /**
     * Defaults: both button keys are set, and animated, cancelable, closeOnPositive and
     * cancelOnBack all start on.
     */
    public DialogBuilder(DialogHost holder, Context hostContext, AnimationFactory2 animFactory) {
        this.holder = holder;
        this.animated = true;
        this.context = hostContext;
        this.presenter = animFactory;
        positiveButtonKey = ("button_" + "positive");
        negativeButtonKey = ("button_" + "negative");
        cancelable = true;
        closeOnPositive = true;
        cancelOnBack = true;
    }

    public void suppressClose() { holder.dismissible = false; }

    /**
     * Only one close callback may be registered. A second call goes to Failures2.throwIllegalState and
     * never replaces the first.
     */
    public final void setDialogClosedCallback(CoroutineFunction callback) {
        if (this.dismissListener != null) {
            Failures2.throwIllegalState("Another onDialogClosed callback was already registered");
        } else {
            this.dismissListener = callback;
        }
    }

    /**
     * Builds "message ? link". For message "Hi", "Hi " ends at index 3, so the icon placeholder is
     * at 3, a narrow no-break space is at 4 and the link text starts at 5.
     */
    public final void appendLearnMore(CharSequence message, final String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message).append(' ');
        Context context = this.context;
        Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
        IconSpan icon = new IconSpan(drawable, 1.2f, true);
        CharSequence linkText = context.getText(R.string.button_learn_more);
        int start = builder.length();
        // "?" is a placeholder that the icon span covers
        builder.append("?").append('\u202f').append(linkText);
        // Starting two past start skips the placeholder and the space, so the click span covers
        // exactly the link text. 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(new ClickSpan(1, new LambdaInvoker(6, context, url)), (start + 2), (start + 2 + linkText.length()), 17);
        builder.setSpan(icon, start, (start + 1), 17);
        // Flag 4 clears messageLinkify and leaves messageSpanned on. This fails if a message was
        // already set.
        setMessage(this, builder, 4);
    }

    /** The message (a note) followed by a "learn more" link to url (see {@link #appendLearnMore}). */
    public final void setMessageLink(CharSequence message, String url) {
        appendLearnMore(message, url);
    }

    /**
     * A set bit turns an option off: bit 2 clears messageSpanned and bit 4 clears messageLinkify.
     * The message can be set only once.
     */
    public static void setMessage(DialogBuilder w, CharSequence text, int flags) {
        boolean spanned = (flags & 2) == 0;
        boolean linkify = (flags & 4) == 0;
        if (w.message != null) {
            Failures2.throwIllegalState("You already set the message; it cannot be set twice.");
        } else {
            w.message = text;
            w.messageSpanned = spanned;
            w.messageLinkify = linkify;
        }
    }

    public final void setTitle(CharSequence text) {
        if (this.title != null) {
            Failures2.throwIllegalState("You already set the title; it cannot be set twice.");
        } else {
            this.title = text;
        }
    }

    /**
     * Flags 56 use the default positive key, force closeOnPositive and clear positiveDismisses.
     * showTrialLabel is stored as messageHasLink.
     */
    public final void applyContent(Reference reference, final boolean showTrialLabel) {
        contentRequested = true;
        PurchaseInfo info = ((ProPurchaseService) reference).getPurchaseInfo(4, false);
        setPositiveButton(this, info.text, info.subtitle, showTrialLabel, false, null,
            new PurchaseAction(info, null, 2), 56);
    }

    public static void applyContentFrom(DialogBuilder instance, Reference reference, boolean showTrialLabel, int flags) {
        // Bit 2 forces showTrialLabel to false.
        instance.applyContent(reference, (flags & 2) != 0 ? false : showTrialLabel);
    }

    public final void setLoadingContent(ButtonClickListener listener) {
        setContentView(R.layout.dialog_content_loading_location, new LoadingContentFunction(13, listener));
    }

    /**
     * Zero means no layout, so setting layout 0 does not block a later call.
     */
    public final void setContentView(int layoutResId, CoroutineFunction callback) {
        if (this.layoutResId != 0) {
            Failures2.throwIllegalState("Dialog cannot have two content views");
        } else {
            this.layoutResId = layoutResId;
            this.contentCallback = callback;
        }
    }

    public static void setDefaultPositive(DialogBuilder w) {
        w.setLoadingContent(new DefaultClickListener(3, 4, null));
    }

    /**
     * Flag bits: 2 drops the subtitle, 4 clears messageHasLink, 8 clears positiveDismisses, 16
     * forces closeOnPositive, 32 uses key "button_positive" and 64 drops the listener. A null text
     * leaves the slot open for another call.
     */
    public static void setPositiveButton(DialogBuilder w, CharSequence text, CharSequence subtitle, boolean messageHasLink, boolean dismisses, String key, ButtonClickListener listener, int flags) {
        messageHasLink = (flags & 4) != 0 ? false : messageHasLink;
        boolean positiveDismisses = (flags & 8) == 0;
        dismisses = (flags & 16) != 0 ? true : dismisses;
        String positiveButtonKey = (flags & 32) != 0 ? ("button_" + "positive") : key;
        if (w.positiveText != null) {
            Failures2.throwIllegalState("Check failed.");
        } else {
            w.positiveText = text;
            w.subtitle = (flags & 2) != 0 ? null : subtitle;
            w.messageHasLink = messageHasLink;
            w.positiveDismisses = positiveDismisses;
            w.positiveButtonKey = positiveButtonKey;
            w.positiveListener = (flags & 64) != 0 ? null : listener;
            w.closeOnPositive = dismisses;
        }
    }

    public static void requestContent(DialogBuilder w) {
        w.contentRequested = true;
    }

    public final void setStandardButtons(boolean enabled, CoroutineFunction afterCallback, ButtonClickListener listener) {
        ButtonClickListener positive = new ToggleAction(enabled, listener, afterCallback, null, 0);
        CharSequence enableLabel = context.getText(enabled ? R.string.button_keep_enabled : R.string.button_enable);
        // 46 = 32+8+4+2, which gives the default key, no subtitle, no link and positiveDismisses
        // off.
        setPositiveButton(this, enableLabel, null, false, true, null, positive, 46);
        ButtonClickListener negative = new ToggleAction(enabled, listener, afterCallback, null, 1);
        CharSequence disableLabel = context.getText(enabled ? R.string.button_disable : R.string.button_keep_disabled);
        // 6 includes bit 2, so back always cancels.
        setNegativeButton(this, disableLabel, false, negative, 6);
    }

    /**
     * The null check is the once-only guard, so registering a null callback does not block a later
     * one.
     */
    public final void setCancelCallback(boolean cancelable, boolean dismissOnTouchOutside, CoroutineFunction callback) {
        if (this.cancelCallback != null) {
            Failures2.throwIllegalState("Check failed.");
        } else {
            this.cancelCallback = callback;
            this.cancelable = cancelable;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
        }
    }

    public final void setCancelButton(ButtonClickListener listener) {
        CharSequence text = context.getText(R.string.button_cancel);
        setNegativeButton(this, text, true, listener, 4);
    }

    /**
     * Bit 2 forces cancelOnBack and bit 8 drops the listener. Other bits are ignored. The key is
     * always reset to "button_negative".
     */
    public static void setNegativeButton(DialogBuilder w, CharSequence text, boolean cancelOnBack, ButtonClickListener listener, int flags) {
        cancelOnBack = (flags & 2) != 0 ? true : cancelOnBack;
        listener = (flags & 8) != 0 ? null : listener;
        if (w.negativeText == null) {
            w.negativeText = text;
            w.negativeButtonKey = ("button_" + "negative");
            w.negativeListener = listener;
            w.cancelOnBack = cancelOnBack;
        } else {
            Failures2.throwIllegalState("Check failed.");
        }
    }

    public static void setOnDismissWithResult(DialogBuilder w, int resultCode, int flags) {
        // Bit 4 stops an outside touch from closing the dialog. Without it, an outside touch
        // closes it.
        boolean didClose = (flags & 4) == 0;
        final int code = resultCode;
        w.setCancelCallback(true, didClose, new DrawableLoader(code, 5, null));
    }

    /** {@link #setHostTag} as callers with left-out defaults call it. */
    public static void setHostTag$default(DialogBuilder w, String tag) {
        setHostTag(w, tag);
    }

    /** {@link #setMessage} as callers with left-out defaults call it. */
    public static void setMessage$default(DialogBuilder w, CharSequence text, int flags) {
        setMessage(w, text, flags);
    }

    /** {@link #setPositiveButton} as callers with left-out defaults call it. */
    public static void setPositiveButton$default(DialogBuilder w, CharSequence text, CharSequence subtitle, boolean messageHasLink,
            boolean dismisses, String key, ButtonClickListener listener, int flags) {
        setPositiveButton(w, text, subtitle, messageHasLink, dismisses, key, listener, flags);
    }

    /** {@link #setNegativeButton} as callers with left-out defaults call it. */
    public static void setNegativeButton$default(DialogBuilder w, CharSequence text, boolean cancelOnBack, ButtonClickListener listener, int flags) {
        setNegativeButton(w, text, cancelOnBack, listener, flags);
    }

    public static void setHostTag(DialogBuilder w, String tag) {
        w.holder.dialogId = tag;
        w.holder.animationStyle = 0;
    }

    public static void setDisableButton(DialogBuilder instance, SettingsHost settingsHost, Reference proReference, boolean enabled, CoroutineFunction updateCallback, ButtonClickListener onConfirmed, int flags) {
        // Bit 8 turns the trial label off and bit 16 drops updateCallback.
        boolean showTrial = (flags & 8) == 0;
        updateCallback = (flags & 16) != 0 ? null : updateCallback;
        instance.contentRequested = true;
        SettingsSource settings = (SettingsSource) settingsHost;
        // When the setting is on, only the standard enable/disable pair is used. Otherwise the
        // positive button comes from the purchase content.
        if (settings.getSettings().enabled) {
            instance.setStandardButtons(enabled, updateCallback, onConfirmed);
            return;
        }
        // Flags 4 sets no bit that applyContentFrom reads, so showTrial passes through unchanged.
        DialogBuilder.applyContentFrom(instance, proReference, showTrial, 4);
        ButtonClickListener disableAction = new ToggleAction(enabled, onConfirmed, updateCallback, null, 2);
        CharSequence disableLabel = enabled ? instance.context.getText(R.string.button_disable) :
            instance.context.getText(R.string.button_keep_disabled);
        setNegativeButton(instance, disableLabel, false, disableAction, 6);
    }

    public static void setInputDialog(DialogBuilder w, CharSequence tag, String defaultText, CharSequence text,
        int maxLength, int inputType, CharSequence confirmText, InputValidator validator, ButtonClickListener positiveAction, ButtonClickListener negativeAction, int flags) {
        // Bits 1, 2, 4, 16, 256 and 1024 clear their argument. Bit 32 forces input type 1,
        // InputType.TYPE_CLASS_TEXT. Bit 64 forbids empty input. Bit 128 uses the okay label.
        tag = (flags & 1) != 0 ? null : tag;
        defaultText = (flags & 2) != 0 ? null : defaultText;
        text = (flags & 4) != 0 ? null : text;
        maxLength = (flags & 16) != 0 ? 0 : maxLength;
        inputType = (flags & 32) != 0 ? 1 : inputType;
        boolean allowEmptyInput = (flags & 64) == 0;
        confirmText = (flags & 128) != 0 ? w.context.getText(R.string.button_okay) : confirmText;
        validator = (flags & 256) != 0 ? null : validator;
        negativeAction = (flags & 1024) != 0 ? null : negativeAction;
        // the low four bits hold the input type class
        if ((inputType & 0xf) != 0) {
            w.hasInput = true;
            // This is a content view, so it fails if another layout was set first.
            w.setContentView(R.layout.dialog_content_text_input,
                new TextInputContent(inputType, negativeAction, maxLength, validator, positiveAction, tag, defaultText,
                    text, null, allowEmptyInput));
            int okayFlags = 4;
            // Flags 4 sets no bit that setNegativeButton reads, so cancelOnBack stays false and
            // the listener is kept.
            setNegativeButton(w, confirmText, false, new MenuActionHandler(positiveAction, null, 17), okayFlags);
        } else Failures2.throwIllegalArgument("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT");
    }

    public static void setCancelCallbackDefault(DialogBuilder builder, CoroutineFunction callback) {
        builder.setCancelCallback(true, true, callback);
    }

    public static void enableInput(DialogBuilder w) {
        w.hasInput = true;
    }

    public static void clearCancelButton(DialogBuilder w) {
        w.setCancelButton(null);
    }

    /** Separates the content view from the buttons below it with a divider line. */
    /** The drawable shown at the top of the dialog; 0 for none. */
    public int iconRes;

    /**
     * Sets the dialog's icon from a drawable resource. flags is the defaults mask of the options
     * the caller left out; the icon is shown with its defaults.
     */
    public static void setIcon(DialogBuilder w, int iconRes, int flags) {
        w.iconRes = iconRes;
    }

    /**
     * Shows an illustration at the top of the dialog, in the icon's place. flags is the defaults
     * mask of the options the caller left out (bit 2: not tinted).
     */
    public static void setIllustration(DialogBuilder w, int illustrationRes, boolean tinted, int flags) {
        w.iconRes = illustrationRes;
    }

    /** A positive "Okay" button that only closes the dialog. */
    public static void addDismissButton(DialogBuilder w) {
        setPositiveButton(w, w.context.getText(R.string.button_okay), null, false, true, null, null, 64);
    }

    public final void showDivider() {
        dividerShown = true;
    }

    /** Whether the dialog is about a PRO feature (shown with the PRO label). */
    public boolean proFeature;

    /** Marks the dialog as one about a PRO feature. */
    public final void markProFeature() {
        proFeature = true;
    }

    /** {@link #setHostTag}: the id the dialog is known by (e.g. "backup_restore_failed_incompatible_version"). */
    public static void setKey(DialogBuilder w, String key) {
        setHostTag(w, key);
    }

    /** {@link #clearCancelButton} as callers with left-out defaults call it. */
    public static void clearCancelButton$default(DialogBuilder w) {
        clearCancelButton(w);
    }

    /** {@link #requestContent} as callers with left-out defaults call it. */
    public static void requestContent$default(DialogBuilder w) {
        requestContent(w);
    }

    /**
     * {@link #setCancelCallback} as callers with left-out defaults call it: bit 2 of flags puts
     * cancelable back to true, bit 4 lets a touch outside close the dialog.
     */
    public static void setCancelCallback$default(DialogBuilder w, CoroutineFunction callback, boolean cancelable, int flags) {
        w.setCancelCallback((flags & 2) != 0 || cancelable, (flags & 4) != 0, callback);
    }

    /** {@link #setInputDialog} as callers with left-out defaults call it. */
    public static void setInputDialog$default(DialogBuilder w, CharSequence tag, String defaultText, CharSequence text,
        int maxLength, int inputType, CharSequence confirmText, InputValidator validator, ButtonClickListener positiveAction, ButtonClickListener negativeAction, int flags) {
        setInputDialog(w, tag, defaultText, text, maxLength, inputType, confirmText, validator, positiveAction, negativeAction, flags);
    }

    /**
     * The work the dialog stands for (e.g. changing the icon pack, signing in): a suspend lambda
     * started with the dialog's context once the dialog is shown and cancelled when it closes; a
     * dialog the user cannot close closes when its work ends.
     */
    public CoroutineFunction task;

    /** Runs task while the dialog is shown; a dialog has one task. */
    public final void launch(CoroutineFunction task) {
        if (this.task != null) {
            Failures2.throwIllegalState("The dialog already has a task");
        } else {
            this.task = task;
        }
    }

    /**
     * {@link #launch} as callers with left-out defaults call it: the work needs the user unlocked,
     * which they are whenever a launcher screen shows a dialog.
     */
    public static void userUnlocked$default(DialogBuilder w, CoroutineFunction task) {
        w.launch(task);
    }

    /** The progress bar shown under the message, or null for none. */
    public ProgressStyle progress;

    public final void setProgress(ProgressStyle progress) {
        this.progress = progress;
    }

    /** {@link #setContentView}. */
    public final void setLayout(int layoutResId, CoroutineFunction callback) {
        setContentView(layoutResId, callback);
    }

    /** What runs when the dialog is cancelled (back, a touch outside). */
    public final void setOnCancel(CoroutineFunction callback) {
        setCancelCallbackDefault(this, callback);
    }

    /** Runs, like a button's action, whenever the dialog is dismissed, whatever closed it. */
    public ButtonClickListener onDismiss;

    public final void setOnDismiss(ButtonClickListener listener) {
        this.onDismiss = listener;
    }

    /** {@link #setOnDismissWithResult} as callers with left-out defaults call it. */
    public static void setOnDismissWithResult$default(DialogBuilder w, int resultCode, int flags) {
        setOnDismissWithResult(w, resultCode, flags);
    }

    /** Runs the suspend function task when the dialog is created. */
    public static void setOnCreate(DialogBuilder builder, Object task) {
        builder.onCreate = task;
    }

    /** The dialog's content: the layout, whose view the binder fills in. */
    public final void setContent(int layoutResId, ViewBinder binder) {
        setContentView(layoutResId, (dialog, view) -> {
            binder.parent.bind((android.view.View) view);
            return kotlin.Unit.INSTANCE;
        });
    }
}
