/*
 * A RecyclerView holder shared by two layouts, chosen by which constructor runs and recorded in
 * kind: a question row with an expandable answer and optional link, or a wallpaper card. The same
 * fields hold different view types per kind, so bindItem casts them according to kind. The kind 0
 * constructor wires row and link clicks through ItemAdapter.bindClick, and the kind 1 constructor
 * makes a coroutine scope and an IconSpan that later binds reuse. bindItem fills views from the
 * item, animating or snapping the indicator for questions and applying theme tokens for
 * wallpapers.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.LruCache;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.CoroutineScope;

public final class ItemViewHolder extends ItemViewHolder2 {

    // 0: question item, 1: wallpaper item
    public final int kind;
    public final AdapterHost adapter;
    /**
     * This is the header ConstraintLayout in kind 0 and a CoroutineScope in kind 1, which is why
     * it is typed Object.
     */
    public final Object container;
    public final ImageView indicator;
    public final TextView title;
    public final View body;
    public final View answer;
    public final View linkLabel;
    /**
     * In kind 0 this stays null until the first animated bind, then holds the last
     * ViewPropertyAnimator.
     */
    public Object animator;

    public ItemViewHolder(ItemAdapter itemAdapter, View rootView) {
        super(rootView);
        this.kind = 0;
        this.adapter = itemAdapter;
        // Each cast assumes the inflated layout has that id with that view type; a mismatch throws
        // ClassCastException.
        this.container = (ConstraintLayout) rootView.findViewById(R.id.header_container);
        this.indicator = (ImageView) rootView.findViewById(R.id.expand_indicator);
        this.title = (TextView) rootView.findViewById(R.id.question);
        this.body = (ConstraintLayout) rootView.findViewById(R.id.body);
        this.answer = (TextView) rootView.findViewById(R.id.answer_text);
        // The link container is not kept as a field; it is only needed for its click binding.
        View linkContainer = rootView.findViewById(R.id.link_container);
        this.linkLabel = (TextView) rootView.findViewById(R.id.link_label_text);
        // The whole row and the link container get separate dispatchers, so the link and the row
        // are bound to different handlers.
        AdapterHost adapterHost = this.adapter;
        ((ItemAdapter) adapterHost).bindClick(this, rootView, new LambdaDispatcher(18, (ItemAdapter) adapterHost, this));
        ((ItemAdapter) adapterHost).bindClick(this, (ConstraintLayout) linkContainer, new LinkClickDispatcher(4, (ItemAdapter) adapterHost));
    }

    /**
     * Wallpaper layout, kind 1. Here container is a coroutine scope, body is the info icon, answer
     * is the scrim, linkLabel is the root card and animator holds an IconSpan.
     */
    public ItemViewHolder(ThemeAdapter themeAdapter, View rootView) {
        super(rootView);
        this.kind = 1;
        this.adapter = themeAdapter;
        this.container = FlowCollectors.create();
        this.indicator = (ImageView) rootView.findViewById(R.id.wallpaper_thumbnail);
        this.body = (ImageView) rootView.findViewById(R.id.info_icon);
        this.title = (TextView) rootView.findViewById(R.id.wallpaper_name);
        this.answer = rootView.findViewById(R.id.scrim_view);
        this.linkLabel = (MaterialCardView) rootView;
        // The span wraps this drawable with 1.8f and true and is created once per holder, then
        // reused on every bind.
        Drawable drawable = rootView.getContext().getDrawable(R.drawable.ic_ip_act_folder);
        this.animator = new IconSpan(drawable, 1.8f, true);
    }

    @Override
    public final void bindItem(PreviewItem previewItem) {
        int visibility;
        switch (this.kind) {
            case 0:
                QuestionItem questionItem = (QuestionItem) previewItem;
                ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
                String linkText = questionItem.linkText;
                this.title.setText(questionItem.question);
                ConstraintLayout bodyView2 = (ConstraintLayout) this.body;
                boolean expanded2 = questionItem.expanded;
                // 0 is VISIBLE and 8 is GONE, so the body shows only while the item is expanded.
                bodyView2.setVisibility(expanded2 ? 0 : 8);
                // Clock.hasElapsed, given the last toggle time, 100 ms and the current
                // elapsedRealtime, decides between a 300 ms rotation and an immediate one; either
                // way an expanded item ends at 180 degrees and a collapsed one at 0.
                if (Clock.hasElapsed(questionItem.lastToggleTime, 100L, SystemClock.elapsedRealtime())) {
                    ImageView indicatorView = this.indicator;
                    ViewPropertyAnimator propertyAnimator = indicatorView.animate();
                    propertyAnimator.rotationX(expanded2 ? 180.0f : 0.0f);
                    propertyAnimator.setInterpolator(EaseInterpolator.instance);
                    propertyAnimator.setDuration(300L);
                    // The animator is stored so that a later non-animated bind can cancel it
                    // before setting the rotation directly.
                    this.animator = propertyAnimator;
                    // A new decoration is added on each animated bind, and only when the adapter's
                    // recyclerView is non-null.
                    ScrollDecoration scrollDecoration2 = new ScrollDecoration(itemAdapter.context, 0.14285715f);
                    scrollDecoration2.offsetProvider = this.createOffsetProvider();
                    RecyclerView layoutManager = itemAdapter.recyclerView;
                    if (layoutManager != null) {
                        layoutManager.addItemDecoration(scrollDecoration2);
                    }
                } else {
                    // In kind 1 this field holds an IconSpan; only kind 0 reaches this cast.
                    ViewPropertyAnimator propertyAnimator2 = (ViewPropertyAnimator) this.animator;
                    if (propertyAnimator2 != null) {
                        propertyAnimator2.cancel();
                    }
                    ImageView iconView = this.indicator;
                    iconView.setRotationX(expanded2 ? 180.0f : 0.0f);
                }
                TextView answerTextView = (TextView) this.answer;
                String answerText = questionItem.answerText;
                boolean answerEmpty;
                // A null or empty answer hides the text view and leaves its previous text in
                // place.
                if (answerText == null || answerText.length() == 0) {
                    answerEmpty = true;
                } else {
                    answerEmpty = false;
                }
                if (!answerEmpty) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                answerTextView.setVisibility(visibility);
                if (!answerEmpty) {
                    answerTextView.setText(answerText);
                }

                // The link shows only when both linkTarget and linkText are non-null; otherwise it
                // is hidden with its old text unchanged.
                boolean linkVisible = questionItem.linkTarget != null && linkText != null;
                TextView linkLabelView = (TextView) this.linkLabel;
                if (linkVisible) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                linkLabelView.setVisibility(visibility);
                if (linkVisible) {
                    linkLabelView.setText(linkText);
                }
                return;
            default:
                LinkPreviewItem linkPreviewItem = (WallpaperPreviewItem) previewItem;
                // Each bind launches a new PulseLoop for this item on the holder's own scope.
                CoroutineLauncher.launch((CoroutineScope) this.container, null, 0, new PulseLoop(this, linkPreviewItem, null, 23), 3);
                View itemView = this.itemView;
                Context itemContext = itemView.getContext();
                // Tokens are resolved from this item's context on every bind, so title, shadow,
                // scrim, card and icon colors all follow the same theme.
                ThemeTokens themeTokens = ThemeAdapter.resolveTokens((ThemeAdapter) this.adapter, itemContext);
                TextView titleView = this.title;
                titleView.setTextColor(themeTokens.textColor);
                Resources resources = itemView.getResources();
                // Shadow radius and vertical offset come from integer resources converted to
                // float; the horizontal offset is fixed at 0.
                float shadowRadius2 = (float) resources.getInteger(R.integer.shadow_radius);
                float shadowDy = (float) resources.getInteger(R.integer.shadow_dy);
                int shadowColor = themeTokens.shadowColor;
                titleView.setShadowLayer(shadowRadius2, 0.0f, shadowDy, shadowColor);
                LruCache lruCache = BackgroundFactory.cache;
                // The scrim background is built from the token shadow color, so it matches the
                // title shadow.
                this.answer.setBackground(BackgroundFactory.create(shadowColor, 80));
                MaterialCardView infoButtonView = (MaterialCardView) this.linkLabel;
                infoButtonView.setRippleColor(ColorStateList.valueOf(themeTokens.rippleColor));
                infoButtonView.setBackgroundTintList(ColorStateList.valueOf(themeTokens.backgroundTint));
                Drawable buttonDrawable = itemContext.getDrawable(R.drawable.ic_ip_act_no_internet_connection);
                DrawableTinter.applyTint(buttonDrawable, themeTokens.iconTint);
                // The info icon is given a tinted drawable but is set to GONE on every bind.
                ImageView infoIconView = (ImageView) this.body;
                infoIconView.setImageDrawable(buttonDrawable);
                infoIconView.setVisibility(8);
                String iconLabel = linkPreviewItem.label;
                // The title is rebuilt each bind as the shared span, then the label, so old text
                // never accumulates.
                IconSpan iconStyle = (IconSpan) this.animator;
                SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
                ObjectsUtil.appendIcon(titleBuilder, iconStyle);
                // narrow no-break space between icon and label
                titleBuilder.append('\u202f');
                titleBuilder.append(iconLabel);
                titleView.setText(titleBuilder);
                return;
        }
    }
}
