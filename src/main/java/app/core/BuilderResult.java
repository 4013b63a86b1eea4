/*
 * Holds the options for one dialog: title and message text, handlers for the two buttons and for
 * closing, analytics ids, small-image and custom-content hooks, and display and closing flags. The
 * constructor stores each of its 22 arguments in a public final field of the same name, and
 * equals, hashCode and toString each walk all 22 fields in declaration order. Two instances built
 * from equal arguments therefore compare equal and hash alike. The hash and equality code
 * dereferences some fields directly, so those must be non-null for instances that are compared or
 * hashed.
 */
package app.core;

/**
 * Immutable set of options describing a dialog to be shown.
 */
public final class BuilderResult {
    /**
     * Must be non-null whenever the object is hashed, because hashCode calls fullTitle.hashCode()
     * without a null check, unlike the other text fields.
     */
    public final CharSequence fullTitle;
    public final CharSequence message;
    
    /**
     * The button and close handlers take part in equals and hashCode, so two results with the same
     * text but different handler instances can compare unequal.
     */
    public final ButtonClickListener onPositiveButtonPressed;
    public final ButtonClickListener onNegativeButtonPressed;
    public final CoroutineFunction onDialogClosed;
    
    /**
     * equals calls String.equals on this object's ids directly, so they must be non-null on the
     * receiver; a null id on the other object just makes equals return false.
     */
    public final String positiveButtonAnalyticsId;
    public final String negativeButtonAnalyticsId;
    
    // The text to be used for positive dialog button
    public final CharSequence positiveButtonText;
    // secondary text of the positive button
    public final CharSequence positiveButtonSecondaryText;
    /**
     * These two flags are stored separately and compared separately, so all four combinations are
     * distinct values.
     */
    public final boolean positiveButtonClearsPreviousDialog;
    public final boolean positiveButtonClearsDialogGroupFromBackstack;
    
    // The text to be used for negative dialog button
    public final CharSequence negativeButtonText;
    
    // small image shown in the dialog
    public final CoroutineFunction loadSmallImage;
    public final boolean tintSmallImage;
    
    public final boolean allowLinksInMessage;
    public final boolean isMessageSelectable;
    
    // custom content layout
    public final int contentViewLayoutRes;
    public final CoroutineFunction onContentViewInitialized;
    
    /** Show the "PRO" badge */
    public final boolean showProBadge;
    /** Fully expand the dialog on opening */
    public final boolean fullyExpandOnOpen;
    /** If true - dialog will be closed if the positive button is pressed */
    public final boolean closeOnPositiveButtonPress;
    /** If true - dialog will be closed if the negative button is pressed */
    public final boolean closeOnNegativeButtonPress;
    
    /**
     * Every argument is stored as passed, with no validation or copying; a mutable CharSequence
     * passed in can still change afterwards and shift equals and hashCode.
     */
    public BuilderResult(CharSequence fullTitle, CharSequence message,
                                 ButtonClickListener onPositiveButtonPressed, ButtonClickListener onNegativeButtonPressed,
                                 CoroutineFunction onDialogClosed,
                                 String positiveButtonAnalyticsId, String negativeButtonAnalyticsId,
                                 CharSequence positiveButtonText, CharSequence positiveButtonSecondaryText, boolean positiveButtonClearsPreviousDialog,
                                 boolean positiveButtonClearsDialogGroupFromBackstack,
                                 CharSequence negativeButtonText,
                                 CoroutineFunction loadSmallImage, boolean tintSmallImage,
                                 boolean allowLinksInMessage, boolean isMessageSelectable,
                                 int contentViewLayoutRes, CoroutineFunction onContentViewInitialized,
                                 boolean showProBadge, boolean fullyExpandOnOpen, boolean closeOnPositiveButtonPress, boolean closeOnNegativeButtonPress) {
        this.fullTitle = fullTitle;
        this.message = message;
        this.onPositiveButtonPressed = onPositiveButtonPressed;
        this.onNegativeButtonPressed = onNegativeButtonPressed;
        this.onDialogClosed = onDialogClosed;
        this.positiveButtonAnalyticsId = positiveButtonAnalyticsId;
        this.negativeButtonAnalyticsId = negativeButtonAnalyticsId;
        this.positiveButtonText = positiveButtonText;
        this.positiveButtonSecondaryText = positiveButtonSecondaryText;
        this.positiveButtonClearsPreviousDialog = positiveButtonClearsPreviousDialog;
        this.positiveButtonClearsDialogGroupFromBackstack = positiveButtonClearsDialogGroupFromBackstack;
        this.negativeButtonText = negativeButtonText;
        this.loadSmallImage = loadSmallImage;
        this.tintSmallImage = tintSmallImage;
        this.allowLinksInMessage = allowLinksInMessage;
        this.isMessageSelectable = isMessageSelectable;
        this.contentViewLayoutRes = contentViewLayoutRes;
        this.onContentViewInitialized = onContentViewInitialized;
        this.showProBadge = showProBadge;
        this.fullyExpandOnOpen = fullyExpandOnOpen;
        this.closeOnPositiveButtonPress = closeOnPositiveButtonPress;
        this.closeOnNegativeButtonPress = closeOnNegativeButtonPress;
    }
    
    /**
     * Field-by-field equality covering all 22 fields, kept consistent with hashCode so that
     * instances can serve as map keys or set members.
     */
    @Override
    public boolean equals(Object o) {
        // Shortcut for comparing an instance with itself, which skips all 22 field checks.
        if(this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if(!(o instanceof BuilderResult)) return false;
        BuilderResult that = (BuilderResult) o;
        // The && chain stops at the first mismatch; nullable fields go through
        // ObjectsUtil.areEqual, and primitives use ==.
        return ObjectsUtil.areEqual(fullTitle, that.fullTitle) && ObjectsUtil.areEqual(message, that.message) && ObjectsUtil.areEqual(onPositiveButtonPressed, that.onPositiveButtonPressed) && ObjectsUtil.areEqual(onNegativeButtonPressed, that.onNegativeButtonPressed) && ObjectsUtil.areEqual(onDialogClosed, that.onDialogClosed) && positiveButtonAnalyticsId.equals(that.positiveButtonAnalyticsId) && negativeButtonAnalyticsId.equals(that.negativeButtonAnalyticsId) && ObjectsUtil.areEqual(positiveButtonText, that.positiveButtonText) && ObjectsUtil.areEqual(positiveButtonSecondaryText, that.positiveButtonSecondaryText) && positiveButtonClearsPreviousDialog == that.positiveButtonClearsPreviousDialog && positiveButtonClearsDialogGroupFromBackstack == that.positiveButtonClearsDialogGroupFromBackstack && ObjectsUtil.areEqual(negativeButtonText, that.negativeButtonText) && ObjectsUtil.areEqual(loadSmallImage, that.loadSmallImage) && tintSmallImage == that.tintSmallImage && allowLinksInMessage == that.allowLinksInMessage && isMessageSelectable == that.isMessageSelectable && contentViewLayoutRes == that.contentViewLayoutRes && ObjectsUtil.areEqual(onContentViewInitialized, that.onContentViewInitialized) && showProBadge == that.showProBadge && fullyExpandOnOpen == that.fullyExpandOnOpen && closeOnPositiveButtonPress == that.closeOnPositiveButtonPress && closeOnNegativeButtonPress == that.closeOnNegativeButtonPress;
    }
    
    /**
     * Folds each field in declaration order, mostly as result = (result + fieldHash) * 31, with
     * null references contributing 0.
     */
    @Override
    public int hashCode() {
        // Worked example: if fullTitle hashes to 2 and message is null, this gives 62 and the next
        // line gives (62 + 0) * 31 = 1922.
        int result = fullTitle.hashCode() * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        result = (result + (onPositiveButtonPressed == null ? 0 : onPositiveButtonPressed.hashCode())) * 31;
        result = (result + (onNegativeButtonPressed == null ? 0 : onNegativeButtonPressed.hashCode())) * 31;
        result = (result + (onDialogClosed == null ? 0 : onDialogClosed.hashCode())) * 31;
        // The two analytics ids and the layout id are folded in through HashCombiner rather than
        // inline arithmetic, with 31 passed as the multiplier.
        result = HashCombiner.combine(result, positiveButtonAnalyticsId, 31);
        result = HashCombiner.combine(result, negativeButtonAnalyticsId, 31);
        result = (result + (positiveButtonText == null ? 0 : positiveButtonText.hashCode())) * 31;
        result = (result + (positiveButtonSecondaryText == null ? 0 : positiveButtonSecondaryText.hashCode())) * 31;
        // Boolean flags are folded through HashMixer with the same multiplier of 31.
        result = HashMixer.mix(result, 31, positiveButtonClearsPreviousDialog);
        result = HashMixer.mix(result, 31, positiveButtonClearsDialogGroupFromBackstack);
        result = (result + (negativeButtonText == null ? 0 : negativeButtonText.hashCode())) * 31;
        result = (result + (loadSmallImage == null ? 0 : loadSmallImage.hashCode())) * 31;
        result = HashMixer.mix(result, 31, tintSmallImage);
        result = HashMixer.mix(result, 31, allowLinksInMessage);
        result = HashMixer.mix(result, 31, isMessageSelectable);
        // HashCombiner.combine takes the layout id as its first argument and the running result as
        // its second, the reverse of the calls for the analytics ids.
        result = HashCombiner.combine(contentViewLayoutRes, result, 31);
        result = (result + (onContentViewInitialized == null ? 0 : onContentViewInitialized.hashCode())) * 31;
        result = HashMixer.mix(result, 31, showProBadge);
        result = HashMixer.mix(result, 31, fullyExpandOnOpen);
        result = HashMixer.mix(result, 31, closeOnPositiveButtonPress);
        // The last flag is added without a further multiplication; Boolean.hashCode gives 1231 for
        // true and 1237 for false, so flipping this flag alone changes the hash by 6.
        return Boolean.hashCode(closeOnNegativeButtonPress) + result;
    }
    
    /**
     * Builds a string naming every field in declaration order, for logging and debugging.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as "null", and prints handlers through their own
        // toString, so the output does not throw on null fields.
        return "BuilderResult(" + "fullTitle=" + fullTitle + ", message=" + message + ", onPositiveButtonPressed=" + onPositiveButtonPressed + ", onNegativeButtonPressed=" + onNegativeButtonPressed + ", onDialogClosed=" + onDialogClosed + ", positiveButtonAnalyticsId=" + positiveButtonAnalyticsId + ", negativeButtonAnalyticsId=" + negativeButtonAnalyticsId + ", positiveButtonText=" + positiveButtonText + ", positiveButtonSecondaryText=" + positiveButtonSecondaryText + ", positiveButtonClearsPreviousDialog=" + positiveButtonClearsPreviousDialog + ", positiveButtonClearsDialogGroupFromBackstack=" + positiveButtonClearsDialogGroupFromBackstack + ", negativeButtonText=" + negativeButtonText + ", loadSmallImage=" + loadSmallImage + ", tintSmallImage=" + tintSmallImage + ", allowLinksInMessage=" + allowLinksInMessage + ", isMessageSelectable=" + isMessageSelectable + ", contentViewLayoutRes=" + contentViewLayoutRes + ", onContentViewInitialized=" + onContentViewInitialized + ", showProBadge=" + showProBadge + ", fullyExpandOnOpen=" + fullyExpandOnOpen + ", closeOnPositiveButtonPress=" + closeOnPositiveButtonPress + ", closeOnNegativeButtonPress=" + closeOnNegativeButtonPress + ")";
    }
    
}
