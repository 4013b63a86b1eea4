/*
 * Checks that a PurchaseHighlightView built on the paywall activity puts its button view in the
 * activity's container, invisible at first, and that highlight starts a spring animation. The
 * anonymous subclass's bindContent does nothing, and the HighlightHost is an empty anonymous
 * implementation, so only the base class's own setup and highlighting are exercised.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.dynamicanimation.animation.SpringAnimation;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHighlightViewTest {
    @Test
    public void panelIsAddedHiddenAndHighlightPulsesElevation() {
        // setup() takes the activity through creation and resume, so its container exists before
        // the panel attaches to it.
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        PurchaseHighlightView panel = new PurchaseHighlightView(activity, new HighlightHost() { },
                R.layout.dialog_content_enable_setting) {
            @Override
            public void bindContent() {
            }
        };

        // Added to the paywall's container, hidden until it has been measured.
        assertSame(activity.container, panel.getButtonView().getParent());
        assertEquals(View.INVISIBLE, panel.getButtonView().getVisibility());

        // A fresh view that is not attached to any window serves as the highlight target.
        View target = new View(activity);
        panel.highlight(target);
        // Read right after highlight with no looper idling, so the check sees the animation as it
        // has just started.
        SpringAnimation animator = panel.getHighlightAnimator();
        assertTrue(animator.isRunning());
        // Undamped, so it keeps pulsing, towards the highlighted elevation.
        assertEquals(0f, animator.getSpring().getDampingRatio(), 0f);
        // The 0.001 tolerance absorbs float rounding of the dimension resource.
        assertEquals(activity.getResources().getDimension(R.dimen.elevation_purchase_button_highlighted),
                animator.getSpring().getFinalPosition(), 0.001f);
    }
}
