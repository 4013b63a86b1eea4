/*
 * Handles RecyclerView scroll events in one of three modes chosen by type: 0 restarts an update
 * job when scrolling settles, 1 reports the snapped position, and 2 drives the themes screen. In
 * mode 2 each scroll step rescales the visible previews around the centre and blends the button
 * colors toward the neighbouring theme. When the centred item changes, it also updates the buttons
 * and starts a transition. payload and target are cast per case, so their types must match the
 * type passed in.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.themes.ThemesActivity;

import com.google.android.material.button.MaterialButton;

public final class ThemeScrollListener extends RecyclerScrollListener {
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * The caller picks the mode; for example, type 0 needs a ListScrollController payload and
     * ScrollHost target, and type 1 a SnapPagerHost payload and PositionListener target.
     */
    public ThemeScrollListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Builds mode 2, with ScaleCurves.standard as the curve that onScrolled uses to shape how much
     * off-centre items shrink.
     */
    public ThemeScrollListener(ThemesActivity activity) {
        this.type = 2;
        this.target = activity;
        this.payload = ScaleCurves.standard;
    }

    @Override // app.core.RecyclerScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only types 0 and 2 react to state changes; type 1 ignores them.
        switch (this.type) {
            case 0:
                ListScrollController controller = (ListScrollController) this.payload;
                PendingUpdateJob pendingUpdateJob = controller.pendingJob;
                LaunchedJob launchedJob = null;
                if (pendingUpdateJob != null) {
                    // The earlier job is cancelled on every state change, so at most one job
                    // launched here is pending at a time.
                    pendingUpdateJob.cancel(null);
                }
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: a new job starts only once scrolling
                // stops; in any other state pendingJob is reset to null.
                if (i == 0) {
                    ScrollHost scrollHost = (ScrollHost) this.target;
                    launchedJob = LoadGateway.launchTask(scrollHost.scope, null, 0, new CoroutineTask(controller, scrollHost, recyclerView, null, 18), 3);
                }
                controller.pendingJob = launchedJob;
                return;
            case 1:
            default:
                return;
            case 2:
                // Precondition: themesModel must already be set, since the null branch keeps null
                // and the next field read would throw; the same holds for each later null check on
                // activity fields.
                ThemesViewModel themesModel = ((ThemesActivity) this.target).themesModel;
                if (themesModel == null) {
                    themesModel = null;
                }
                ConsentFlow consentFlow = themesModel.scrollState;
                Integer valueOf = Integer.valueOf(i);
                consentFlow.getClass();
                // Publishes the boxed scroll state into the view model's scrollState, for example
                // 1 while the user drags.
                consentFlow.replace(null, valueOf);
                return;
        }
    }

    @Override // app.core.RecyclerScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Only types 1 and 2 react to scroll offsets; type 0 ignores them.
        switch (this.type) {
            case 1:
                SnapPagerHost snapPagerHost = (SnapPagerHost) this.payload;
                // The position is reported on every scroll step that has a snap view, even when it
                // has not changed since the last step.
                View snapView = ((SnapHelperBase) snapPagerHost.snapHelper).findSnapView(snapPagerHost.layoutManager());
                if (snapView != null) {
                    int snapPosition = snapPagerHost.layoutManager().positionOf(snapView);
                    ((PositionListener) this.target).onPositionChanged(snapPosition);
                    return;
                }
                return;
            case 2:
                ThemesActivity activity = (ThemesActivity) this.target;
                // Nothing happens until the list has a layout manager and the snap helper finds a
                // centre view.
                RecyclerLayoutManager layoutManager = (RecyclerLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    ThemeSnapHelper snapHelper = activity.snapHelper;
                    if (snapHelper == null) {
                        snapHelper = null;
                    }
                    View centerView = snapHelper.findSnapView(layoutManager);
                    if (centerView != null) {
                        int centerPosition = layoutManager.positionOf(centerView);
                        ThemeSnapHelper snapHelper2 = activity.snapHelper;
                        if (snapHelper2 == null) {
                            snapHelper2 = null;
                        }
                        // The first array element is the horizontal distance the centre view still
                        // has to travel to snap.
                        int distance = snapHelper2.distanceToSnap(layoutManager, centerView)[0];
                        ThemeSnapHelper snapHelper3 = activity.snapHelper;
                        if (snapHelper3 == null) {
                            snapHelper3 = null;
                        }
                        AxisHelper axisHelper = snapHelper3.axisHelper(layoutManager);
                        // f is that distance as a fraction of the item's decorated width; for
                        // example, 50 on a 200-pixel item gives 0.25, so the neighbour is
                        // centerPosition - 1, while -0.25 gives centerPosition + 1, and exactly 0
                        // keeps the centre.
                        float f = (float) distance / axisHelper.decoratedSize(centerView);
                        // Neighbouring position the list is scrolling towards.
                        int i3 = (f < 0.0f ? 1 : f > 0.0f ? -1 : 0) + centerPosition;
                        // The fade interpolator turns |f| into the weight for the color blend
                        // below, so the colors follow how far the list sits off centre.
                        float interpolation = activity.fadeInterpolator.getInterpolation(Math.abs(f));
                        float f2 = recyclerView.getWidth() / 2.0f;
                        ThemesViewModel themesModel = activity.themesModel;
                        if (themesModel == null) {
                            themesModel = null;
                        }
                        // itemScale from the view model's display config multiplies every child's
                        // final scale.
                        float f3 = ((ThemeListConfig) themesModel.displayConfig.getValue()).itemScale;
                        int childCount = recyclerView.getChildCount();
                        // Shrink items by up to 12% the farther they are from the centre.
                        for (int i4 = 0; i4 < childCount; i4++) {
                            View childAt = recyclerView.getChildAt(i4);
                            int left = childAt.getLeft();
                            // min is the child's distance from the list centre, divided by half
                            // the list width plus half the child's width and capped at 1; for
                            // example, list width 1000, child centre 800 and child width 400 give
                            // 300 / 700, about 0.43.
                            float min = Math.min(1.0f, Math.abs(f2 - (childAt.getRight() + left) / 2.0f) / (axisHelper.decoratedSize(childAt) / 2.0f + f2));
                            // A curve output of 0 leaves a scale of itemScale, and an output of 1
                            // gives 0.88 times itemScale.
                            float scale = (1.0f - ((ScaleCurve) this.payload).getInterpolation(min) * 0.120000005f) * f3;
                            childAt.setScaleX(scale);
                            childAt.setScaleY(scale);
                        }
                        // Scaling runs on every step, but the color and label work stops here when
                        // the neighbour lies outside the list, for example i3 = -1 when position 0
                        // is pulled back.
                        if (i3 < 0) {
                            return;
                        }
                        ThemesListModel listModel = activity.themesModel;
                        if (listModel == null) {
                            listModel = null;
                        }
                        if (i3 >= listModel.items.count) {
                            return;
                        }
                        // Blend the button colors between the centred theme and its neighbour.
                        ImageLoader imageLoader = ((ThemePreviewItem) listModel.items.get(centerPosition)).imageLoader;
                        ThemesListModel listModel2 = activity.themesModel;
                        if (listModel2 == null) {
                            listModel2 = null;
                        }
                        ImageLoader imageLoader2 = ((ThemePreviewItem) listModel2.items.get(i3)).imageLoader;
                        // Both background and content colors use the same weight, so the buttons
                        // and the action FAB share one pair of blended colors.
                        int backgroundColor = ColorMath.blend(interpolation, imageLoader.backgroundColor, imageLoader2.backgroundColor);
                        int contentColor = ColorMath.blend(interpolation, imageLoader.contentColor, imageLoader2.contentColor);
                        ColorStateList valueOf = ColorStateList.valueOf(backgroundColor);
                        ColorStateList valueOf2 = ColorStateList.valueOf(contentColor);
                        // The ripple color keeps the content color's RGB and replaces its alpha
                        // with 0x26, which is 38 of 255, about 15% opacity.
                        ColorStateList valueOf3 = ColorStateList.valueOf(0xffffff & contentColor | 0x26000000);
                        MaterialButton materialButton = activity.primaryButton;
                        if (materialButton == null) {
                            materialButton = null;
                        }
                        materialButton.setBackgroundTintList(valueOf);
                        materialButton.setIconTint(valueOf2);
                        materialButton.setRippleColor(valueOf3);
                        MaterialButton materialButton2 = activity.secondaryButton;
                        if (materialButton2 == null) {
                            materialButton2 = null;
                        }
                        materialButton2.setBackgroundTintList(valueOf);
                        materialButton2.setIconTint(valueOf2);
                        materialButton2.setRippleColor(valueOf3);
                        CustomExtendedFab customExtendedFab = activity.actionFab;
                        if (customExtendedFab == null) {
                            customExtendedFab = null;
                        }
                        customExtendedFab.setBackgroundTintList(valueOf);
                        customExtendedFab.setIconTint(valueOf2);
                        customExtendedFab.setRippleColor(valueOf3);
                        // Only the action FAB also takes the content color for its text.
                        customExtendedFab.setTextColor(contentColor);
                        // Visibility, label and icon change only when the centred position differs
                        // from currentPosition, so they run once per new centred item rather than
                        // on every frame.
                        if (centerPosition == activity.currentPosition) {
                            return;
                        }
                        ThemesListModel listModel3 = activity.themesModel;
                        if (listModel3 == null) {
                            listModel3 = null;
                        }
                        ThemePreviewItem themePreviewItem = (ThemePreviewItem) listModel3.items.get(centerPosition);
                        MaterialButton materialButton3 = activity.secondaryButton;
                        (materialButton3 != null ? materialButton3 : null).setVisibility(activity.isSecondaryButtonVisible(themePreviewItem) ? 0 : 8);
                        PreviewTag previewTag = themePreviewItem.status;
                        // The action FAB's label and icon follow the centred theme's status: apply
                        // for an applicable theme, the purchase service's label for a pro-only
                        // theme, a download prompt for a missing icon pack; any other status
                        // reaches ExhaustiveGuard.unreachable without updating currentPosition.
                        if (previewTag instanceof ApplicableTheme) {
                            CustomExtendedFab customExtendedFab2 = activity.actionFab;
                            (customExtendedFab2 != null ? customExtendedFab2 : null).setText(activity.getString(R.string.theme_button_apply));
                            CustomExtendedFab customExtendedFab3 = activity.actionFab;
                            (customExtendedFab3 != null ? customExtendedFab3 : null).setIconResource(R.drawable.ic_ip_act_done);
                        } else if (previewTag instanceof ProOnlyTheme) {
                            CustomExtendedFab customExtendedFab4 = activity.actionFab;
                            (customExtendedFab4 != null ? customExtendedFab4 : null).setText(((ProPurchaseService) activity.purchaseService.getValue()).buttonLabel(6, false).text);
                            CustomExtendedFab customExtendedFab5 = activity.actionFab;
                            (customExtendedFab5 != null ? customExtendedFab5 : null).setIconResource(R.drawable.ic_ip_act_niagara_pro);
                        } else {
                            if (!(previewTag instanceof MissingIconPackTheme)) {
                                ExhaustiveGuard.unreachable();
                                return;
                            }
                            CustomExtendedFab customExtendedFab6 = activity.actionFab;
                            (customExtendedFab6 != null ? customExtendedFab6 : null).setText(activity.getString(R.string.theme_button_get_missing_icon_pack));
                            CustomExtendedFab customExtendedFab7 = activity.actionFab;
                            (customExtendedFab7 != null ? customExtendedFab7 : null).setIconResource(R.drawable.ic_ip_act_download);
                        }
                        // currentPosition is updated before the transition starts, so later steps
                        // on the same centred item skip this block.
                        activity.currentPosition = centerPosition;
                        ThemeTransition transition = activity.themeTransition;
                        RecyclerView recyclerView2 = activity.themesList;
                        // The transition receives themesList, or null when that field is unset.
                        transition.start(recyclerView2 != null ? recyclerView2 : null);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
