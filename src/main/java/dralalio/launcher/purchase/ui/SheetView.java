/*
 * A ConstraintLayout that gets the box_sheet drawable as its background when built. The three
 * shorter constructors pass a bit mask to the marker constructor, which puts null or 0 in place of
 * masked arguments and calls the four-argument constructor, the only one that calls super.
 */
package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import dralalio.launcher.R;

public final class SheetView extends ConstraintLayout {

	public SheetView(Context context) {
		this(context, null, 0, 0, 14, null);
	}

	public SheetView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 0, 12, null);
	}

	public SheetView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0, 8, null);
	}

	public SheetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// This runs after super, so it replaces any background applied from attrs.
		setBackground(context.getDrawable(R.drawable.box_sheet));
	}

	// Each bit set in mask replaces the matching argument with its default value.
	public SheetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
		// Bit 2 is attrs, 4 is defStyleAttr and 8 is defStyleRes. For example, mask 12 from the
		// two-argument constructor keeps attrs and passes 0 for both styles.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
	}
}
