/*
 * Reads up to four values from XML attributes through Styleables.propertySet into public fields
 * and marks the set initialized; an absent attribute leaves its field unchanged, because each
 * field's current value is passed as the default.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyledPropertySet {
    public int mappedAttribute;
    public float floatAttributeA;
    public float floatAttributeB;
    public boolean initialized;
    public int intAttribute;

    public final void readAttributes(Context context, AttributeSet attrs) {
        int[] iArr = Styleables.propertySet;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, iArr);
        this.initialized = true;
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes present in attrs are visited; any index other than 0, 1, 3 or 4 is
        // skipped.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.floatAttributeB = obtainStyledAttributes.getFloat(index, this.floatAttributeB);
            } else if (index == 0) {
                // The raw value must lie within AttributeMaps.flagValues, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                int i2 = obtainStyledAttributes.getInt(index, this.mappedAttribute);
                this.mappedAttribute = i2;
                // The raw attribute value is an index into the mapping table.
                this.mappedAttribute = AttributeMaps.flagValues[i2];
            } else if (index == 4) {
                this.intAttribute = obtainStyledAttributes.getInt(index, this.intAttribute);
            } else if (index == 3) {
                this.floatAttributeA = obtainStyledAttributes.getFloat(index, this.floatAttributeA);
            }
        }
        // Returns the TypedArray to the framework, so it must not be read after this.
        obtainStyledAttributes.recycle();
    }
}
