/*
 * Builds a section list item whose constructor treats a bit mask as defaults. Bit 1 zeroes the
 * type, bit 2 empties the text, bit 8 replaces the id with the next IdGenerator value, bit 0x10
 * copies the type into viewType, and bit 0x20 passes 2 instead of 4 to the superclass. The text is
 * kept in a span at 80% relative size. Equality depends only on itemId.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public final class SectionItem extends ItemDescriptor {
    public static final SectionItemCompanion Companion = new SectionItemCompanion();
    public Drawable leftIcon;
    public Boolean selected;
    public Integer tintColor;
    public Drawable rightIcon;
    public final int type;
    public final String label;
    public final SpannableStringBuilder styledText;
    public final long itemId;
    public final int viewType;

    public SectionItem(int type, String text, String label, long id, int viewTypeArg, int flags) {
        // Example: flags 0x21 passes 2 to super and forces type to 0, whatever type was passed in.
        super((flags & 0x20) != 0 ? 2 : 4);
        if ((flags & 1) != 0) {
            type = 0;
        }
        int typeValue = type;
        if ((flags & 8) != 0) {
            // When bit 8 is set the id argument is ignored, and each such item takes a fresh
            // counter value.
            id = IdGenerator.nextId.getAndIncrement();
        }
        String textValue = (flags & 2) != 0 ? "" : text;
        // viewType is derived from the already-masked type, so flags 0x11 gives viewType 0.
        int viewTypeValue = (flags & 0x10) != 0 ? typeValue : viewTypeArg;
        this.type = typeValue;
        this.label = label;
        this.itemId = id;
        this.viewType = viewTypeValue;
        // Apply RelativeSizeSpan(0.8f) to the styled text
        styledText = new SpannableStringBuilder().append(textValue, new RelativeSizeSpan(0.8f), 0);
    }

    @Override
    public final long getItemId() {
        return itemId;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final CharSequence getStyledText() {
        return styledText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDescriptor)) return false;
        // Any ItemDescriptor with the same id counts as equal, whatever its subclass, label or
        // text.
        return getItemId() == ((ItemDescriptor) other).getItemId();
    }

    @Override
    public final int hashCode() {
        // The hash mixes the superclass hash with the id, while equals compares the id alone.
        return 31 * super.hashCode() + Long.hashCode(itemId);
    }
}
