/*
 * Holds the views of one timeline card and fills them for one of three card kinds, chosen by
 * viewType. Type 0 shows a text card, type 1 an image card, and type 2 (the default branch) a
 * missing-wallpaper hint. Both constructors look up the views. The owner field holds a different
 * object per type: the Presenter for type 0, a description TextView for type 1, and a
 * SectionSource for type 2. bindItem casts both the item and owner according to viewType, so the
 * item passed in must match the holder's type.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class SectionViewHolder extends ItemViewHolder2 {
    public final TextView headerText;
    public final TextView secondaryText;
    public final ImageView iconView;
    public final int viewType;

    public SectionViewHolder(Presenter main, View view, int viewType) {
        super(view);
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.headerText = (TextView) view.findViewById(R.id.date_text_view);
                this.secondaryText = (TextView) view.findViewById(R.id.time_until_text_view);
                this.owner = (TextView) view.findViewById(R.id.description_text_view);
                this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
                // Only image-card holders are attached to the presenter.
                main.attachHolder(this, view, new PresenterCallback(7, main));
                return;
            default:
                this.owner = main;
                this.headerText = (TextView) view.findViewById(R.id.header_text_view);
                this.secondaryText = (TextView) view.findViewById(R.id.content_text_view);
                this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
                return;
        }
    }

    /**
     * Its runtime type depends on viewType; see the casts in bindItem.
     */
    public final Object owner;

    /**
     * Builds a type-2 holder; the section source later supplies the card gradients.
     */
    public SectionViewHolder(SectionSource onboardingTipSection, View view) {
        super(view);
        this.viewType = 2;
        this.owner = onboardingTipSection;
        this.headerText = (TextView) view.findViewById(R.id.header_text_view);
        this.secondaryText = (TextView) view.findViewById(R.id.secondary_text_view);
        this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
    }

    @Override
    public final void bindItem(PreviewItem timelineItem) {
        switch (this.viewType) {
            default:
                MissingWallpaperItem missingWallpaper = (MissingWallpaperItem) timelineItem;
                Context context = this.itemView.getContext();
                this.headerText.setText(context.getText(R.string.wallpaper_missing_wallpaper_hint_title));
                // 8 is View.GONE; the hint card shows only its title.
                this.secondaryText.setVisibility(8);
                GradientInfo gradientInfo = missingWallpaper.gradientInfo;
                if (gradientInfo != null) {
                    Drawable iconDrawable = context.getDrawable(R.drawable.ic_ip_act_help);
                    // Section 1 uses the primary gradient, and any other section uses the
                    // secondary one.
                    int gradient = gradientInfo.section;
                    SectionSource discoverSource = (SectionSource) this.owner;
                    Gradient cardGradient;
                    if (gradient == 1) {
                        cardGradient = discoverSource.primaryGradient;
                    } else {
                        cardGradient = discoverSource.secondaryGradient;
                    }
                    if (cardGradient != null) {
                        // The help icon is wrapped with the gradient resolved for this item's
                        // pending value.
                        this.iconView.setImageDrawable(new GradientDrawableWrapper(iconDrawable, cardGradient.resolve(context, missingWallpaper.pending), 0.0f, null, 12));
                        this.iconView.setVisibility(0);
                        return;
                    }
                    // A section with no configured gradient fails with its name instead of showing
                    // an unstyled icon.
                    Checks.fail("Gradient has to be set for section ".concat(SectionNames.describe(gradient)));
                    return;
                }
                // Reached only when the item carries no gradient info.
                Failures2.throwIllegalState("sortIndex has to be set");
                return;
            case 1:
                ImageItem imageCard = (ImageItem) timelineItem;
                Drawable cardDrawable = imageCard.drawable;
                this.headerText.setText(imageCard.title);
                this.secondaryText.setText(imageCard.text);
                CharSequence cardSubtitle = imageCard.subtitle;
                TextView subtitleTextView = (TextView) this.owner;
                // Null or empty subtitles hide the view, e.g. "" gives GONE and leaves the old
                // text unset.
                boolean noSubtitle = cardSubtitle == null || cardSubtitle.length() == 0;
                subtitleTextView.setVisibility(noSubtitle ? 8 : 0);
                if (!noSubtitle) {
                    subtitleTextView.setText(cardSubtitle);
                }
                // With no drawable the icon is hidden, and setImageDrawable(null) also clears the
                // image a recycled holder showed before.
                this.iconView.setVisibility(cardDrawable != null ? 0 : 8);
                this.iconView.setImageDrawable(cardDrawable);
                return;
            case 0:
                TextItem textCard = (TextItem) timelineItem;
                Presenter discoverSectionProvider = (Presenter) this.owner;
                // Title and description are built with the view's context, so resource-based text
                // resolves here.
                TextModel textCardModel = textCard.toModel(this.itemView.getContext());
                this.headerText.setText(textCardModel.title);
                boolean noDescription = textCardModel.description == null || textCardModel.description.length() == 0;
                this.secondaryText.setVisibility(noDescription ? 8 : 0);
                if (!noDescription) {
                    this.secondaryText.setText(textCardModel.description);
                }
                // A new listener is set on each bind, replacing the one from the card this holder
                // showed before.
                this.itemView.setOnClickListener(new ClickListener(textCard, this, discoverSectionProvider, 0));
                // A tint of 0 counts as unset and falls back to the presenter's default color.
                this.iconView.setImageTintList(ColorStateList.valueOf(textCard.tint != 0 ? textCard.tint : discoverSectionProvider.defaultColor));
                return;
        }
    }
}
