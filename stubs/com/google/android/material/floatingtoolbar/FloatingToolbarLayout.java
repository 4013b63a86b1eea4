/*
 * Stand-in for Material Components' FloatingToolbarLayout (com.google.android.material:material
 * 1.13): every served Material release with it ships resources that Debian's aapt cannot link.
 * Only what the launcher's code uses is declared; the members keep the names the code uses.
 */
package com.google.android.material.floatingtoolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating toolbar that can keep clear of the system bars: with any of the four margin flags
 * set, the system bar insets it is given become extra margins on those sides.
 */
public class FloatingToolbarLayout extends FrameLayout {
    /** Whether the left, top, right and bottom margins follow the system bar insets. */
    public boolean sWKjSgl4I0nPgtKfBB8F2DdyAz6c;
    public boolean nHc1aTc1iWpuwcepiX27tBpFaHaC;
    public boolean JD3urluisQTiEEY;
    public boolean BzITSNhTnGIXHRB8eYGZqn4GNcc8;
    /** The last system bar insets: left, top, right and bottom. */
    public int sDjyMKOqSNXYVumkZLzOhA6Ma;
    public int iFor8SVLwiogzFKKahzkmdaTmq;
    public int ERlOyt4whBcuvOBdMxSpyN6m3tpH;
    public int wBwJvXZFvEBp;
    private int baseLeft = -1;
    private int baseTop;
    private int baseRight;
    private int baseBottom;

    public FloatingToolbarLayout(Context context) {
        super(context);
    }

    /** Applies the recorded insets to the margins of the sides whose flag is set. */
    public void szRaOYk1SsGxRkFQ2p() {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (baseLeft < 0) {
            baseLeft = params.leftMargin;
            baseTop = params.topMargin;
            baseRight = params.rightMargin;
            baseBottom = params.bottomMargin;
        }
        params.leftMargin = baseLeft + (sWKjSgl4I0nPgtKfBB8F2DdyAz6c ? sDjyMKOqSNXYVumkZLzOhA6Ma : 0);
        params.topMargin = baseTop + (nHc1aTc1iWpuwcepiX27tBpFaHaC ? iFor8SVLwiogzFKKahzkmdaTmq : 0);
        params.rightMargin = baseRight + (JD3urluisQTiEEY ? ERlOyt4whBcuvOBdMxSpyN6m3tpH : 0);
        params.bottomMargin = baseBottom + (BzITSNhTnGIXHRB8eYGZqn4GNcc8 ? wBwJvXZFvEBp : 0);
        setLayoutParams(params);
    }
}
