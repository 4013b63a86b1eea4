/*
 * Holds the views of one list row and fills them from a PreviewItem, in one of three layouts
 * picked by which constructor ran. The constructor fixes type, and bindItem switches on it to cast
 * primaryView, secondaryView, actionView and the item to the matching concrete types, so a holder
 * must only be bound with the item kind its constructor expects. The three fields mean different
 * things per type; for type 0, secondaryView holds the pending icon-load Job and actionView holds
 * the adapter.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.Job;

public final class CollectionItemViewHolder extends ItemViewHolder2 {
    public final View primaryView;
    /**
     * Not final because in type 0 it is reassigned on each bind to the Job of the latest icon
     * load; it starts null there, since that constructor never sets it.
     */
    public Object secondaryView;
    public final Object actionView;
    public final int type;

    /**
     * Type 1 layout: a header label and an icon; actionView keeps the adapter so bindItem can read
     * its section gradients.
     */
    public CollectionItemViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.type = 1;
        this.actionView = adapter;
        this.secondaryView = (TextView) view.findViewById(R.id.header_text_view);
        this.primaryView = (ImageView) view.findViewById(R.id.icon_image_view);
    }

    /**
     * Type 0 layout: an icon only. Its size is applied and the click and long-click listeners are
     * attached once here, not on each bind, and both listeners receive this holder and the
     * adapter.
     */
    public CollectionItemViewHolder(IconListAdapter adapter, View view) {
        super(view);
        this.type = 0;
        this.actionView = adapter;
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.primaryView = imageView;
        ((IconSizeManager) adapter.iconSizer).applyIconSize(imageView, 2);
        adapter.bindClickListener(this, view, new ItemAction(3));
        ItemAction longClickAction = new ItemAction(4);
        view.setOnLongClickListener(new ItemLongClickListener(this, longClickAction, adapter, 1));
    }

    /**
     * Type 2 layout: a header, a description and a button label, all found in the item view; it
     * keeps no adapter.
     */
    public CollectionItemViewHolder(View view) {
        super(view);
        this.type = 2;
        this.primaryView = (TextView) view.findViewById(R.id.header);
        this.secondaryView = (TextView) view.findViewById(R.id.description);
        this.actionView = (TextView) view.findViewById(R.id.button_text);
    }

    @Override // app.core.ItemViewHolder2
    public final void bindItem(PreviewItem previewItem) {
        int i = this.type;
        Object obj = this.secondaryView;
        View view = this.primaryView;
        View view2 = this.itemView;
        Object obj2 = this.actionView;
        switch (i) {
            case 0:
                BaseMatcher baseMatcher = (BaseMatcher) previewItem;
                ImageView imageView = (ImageView) view;
                // Cancelling the earlier load first keeps a load started for a previous item from
                // finishing into this reused view.
                Job previousTask = (Job) obj;
                if (previousTask != null) {
                    previousTask.cancel(null);
                }
                imageView.setImageDrawable(baseMatcher.icon);
                // An icon not yet loaded gets a coroutine in the adapter's scope, and its Job is
                // stored so the next bind can cancel it; this path shows the current drawable
                // without the fade.
                if (!baseMatcher.iconLoaded) {
                    this.secondaryView = CoroutineLauncher.launch(((IconListAdapter) obj2).scope, null, 0, new LauncherSuspendLambda(baseMatcher, this, null, 4), 3);
                    return;
                }
                // A loaded icon fades in from alpha 0 to 1 over 200 ms.
                imageView.setAlpha(0.0f);
                imageView.animate().alpha(1.0f).setInterpolator(EaseInterpolator.fadeIn).setDuration(200L);
                return;
            case 1:
                GalleryItem galleryItem = (GalleryItem) previewItem;
                ImageView imageView2 = (ImageView) view;
                Context context = view2.getContext();
                ((TextView) obj).setText(context.getText(R.string.wallpaper_collection_choose_from_gallery));
                SectionInfo section = galleryItem.section;
                // Without a section the icon is left as it was and only an error is logged.
                if (section != null) {
                    Drawable galleryIcon = context.getDrawable(R.drawable.ic_ip_cat_image_gallery);
                    int i2 = section.sortIndex;
                    WallpaperCollectionAdapter adapter = (WallpaperCollectionAdapter) obj2;
                    GradientSpec gradient;
                    // sortIndex 1 takes the first-section gradient and every other value takes the
                    // shared one, e.g. 3 uses otherSectionGradient.
                    if (i2 == 1) {
                        gradient = adapter.firstSectionGradient;
                    } else {
                        gradient = adapter.otherSectionGradient;
                    }
                    if (gradient != null) {
                        imageView2.setImageDrawable(new GradientIconDrawable(galleryIcon, gradient.toDrawable(context, galleryItem.selected), 0.0f, null, 12));
                        imageView2.setVisibility(0);
                    } else {
                        Diagnostics.report("Gradient has to be set for section ".concat(SectionNames.nameOf(i2)));
                    }
                    return;
                }
                CoroutineErrors.logError("sortIndex has to be set");
                return;
            default:
                ErrorItem errorItem = (ErrorItem) previewItem;
                Context context2 = view2.getContext();
                TextView textView = (TextView) view;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                Drawable alertIcon = context2.getDrawable(R.drawable.ic_ip_act_alert);
                // The alert icon is tinted with the theme's primaryColorThin and placed inline
                // before the message, followed by a space.
                DrawableTinting.applyTint(alertIcon, ThemeAttrs.resolveColor(context2, R.attr.primaryColorThin, null, 6));
                ObjectsUtil.appendImageSpan(spannableStringBuilder, new InlineDrawableSpan(alertIcon, 1.8f, true));
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(context2.getText(R.string.error_loading_wallpapers));
                textView.setText(spannableStringBuilder);
                ((TextView) obj).setVisibility(8);
                TextView textView2 = (TextView) obj2;
                CharSequence text = context2.getText(R.string.button_learn_more);
                // The button is shown (0, VISIBLE) only when the learn-more string is non-empty;
                // otherwise it is hidden and its text is left unset.
                boolean isEmpty = text == null || text.length() == 0;
                textView2.setVisibility(isEmpty ? 8 : 0);
                if (isEmpty) {
                    return;
                }
                textView2.setText(text);
                return;
        }
    }
}
