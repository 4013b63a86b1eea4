/*
 * Binds one list row to one of three item kinds, chosen once per holder by viewType, which the
 * constructor sets from which overload built it. The constructor taking an IconItemAdapter sets
 * type 1, registers a HolderCallback and makes the icon visible. The one taking a
 * ContentItemAdapter sets type 0 and registers a SimpleCallback, and the view-only one sets type 2
 * and registers nothing. bindItem casts the item to the class that viewType implies, and onUnbind
 * branches on it too. Empty text hides its view with visibility 8 (GONE) instead of showing a
 * blank line, while 0 means VISIBLE.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public class IconItemViewHolder extends ItemViewHolder2 {
    /**
     * Never changes after construction. Because bindItem casts on it, an item of another class
     * than the type expects throws ClassCastException.
     */
    public final int viewType;
    public final TextView headerTextView;
    public final ImageView iconImageView;
    /**
     * For type 0 this is the layout's content_text_view, and for the other types it is
     * secondary_text_view.
     */
    public final TextView secondaryTextView;

    public IconItemViewHolder(View view) {
        super(view);
        this.viewType = 2;
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
        this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
        this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
    }

    public IconItemViewHolder(final IconItemAdapter adapter, View view) {
        super(view);
        this.viewType = 1;
        this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
        this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
        // All three views are looked up before setupItemView receives this holder, so the adapter
        // and callback already see them filled in.
        adapter.setupItemView(this, view, new HolderCallback(7, adapter, this));
        ImageView imageView = this.iconImageView;
        // findViewById returns null when the layout has no such view, so the icon is only shown if
        // it exists.
        if (imageView != null) {
            imageView.setVisibility(0);
        }
    }

    public IconItemViewHolder(ContentItemAdapter adapter, View view) {
        super(view);
        this.viewType = 0;
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
        this.secondaryTextView = (TextView) view.findViewById(R.id.content_text_view);
        this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        adapter.setupItemView(this, view, new SimpleCallback(4));
    }

    @Override // app.core.ItemViewHolder2
    public void onUnbind() {
        switch (this.viewType) {
            case 1:
                // Only icon rows clear a running animation on unbind, and the other types do
                // nothing here.
                this.itemView.clearAnimation();
                return;
            default:
                return;
        }
    }

    @Override // app.core.ItemViewHolder2
    public void bindItem(PreviewItem item) {
        boolean z;
        boolean z2;
        switch (this.viewType) {
            case 0:
                TextContentItem contentItem = (TextContentItem) item;
                CharSequence charSequence2 = contentItem.title;
                // A null or empty title hides the header and leaves its old text in place. For
                // example, title "" gives GONE, while "Inbox" gives VISIBLE with that text.
                boolean z3 = charSequence2 == null || charSequence2.length() == 0;
                TextView textView3 = this.headerTextView;
                textView3.setVisibility(z3 ? 8 : 0);
                if (!z3) {
                    textView3.setText(charSequence2);
                }
                TextView textView4 = this.secondaryTextView;
                // Only the secondary view is null-checked in this branch. The header and icon are
                // used directly, so a type 0 layout must contain both.
                if (textView4 != null) {
                    CharSequence charSequence3 = contentItem.content;
                    if (charSequence3 == null || charSequence3.length() == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    textView4.setVisibility(z ? 8 : 0);
                    if (!z) {
                        textView4.setText(charSequence3);
                    }
                }
                // A null icon clears the image.
                this.iconImageView.setImageDrawable(contentItem.icon);
                return;
            case 1:
                bindIconItem((IconItem) item);
                return;
            default:
                // This branch serves viewType 2, and any other value falls through to it as well.
                LinkTextItem linkTextItem = (LinkTextItem) item;
                TextView textView = this.headerTextView;
                // The header is always set and never hidden in this branch, even for an empty
                // title.
                textView.setText(linkTextItem.title);
                CharSequence charSequence = linkTextItem.linkText;
                if (charSequence == null || charSequence.length() == 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                TextView textView2 = this.secondaryTextView;
                textView2.setVisibility(z2 ? 8 : 0);
                if (!z2) {
                    // LinkMovementMethod makes clickable spans in the text respond to taps.
                    // SPANNABLE stores the text as a Spannable, which that movement method works
                    // on.
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    textView2.setText(charSequence, TextView.BufferType.SPANNABLE);
                }
                this.iconImageView.setImageDrawable(linkTextItem.iconDrawable);
                return;
        }
    }

    public void bindIconItem(IconItem item) {
        ImageView imageView = this.iconImageView;
        if (imageView != null) {
            DimmedDrawable dimmedDrawable = null;
            // The provider resolves the icon against the row's own Context.
            Drawable drawable = (Drawable) item.iconProvider.resolve(this.itemView.getContext());
            if (drawable != null) {
                // The icon is wrapped with a factor of 0.6666667f. When the resolve returns null,
                // setImageDrawable(null) clears the image rather than wrapping nothing.
                dimmedDrawable = new DimmedDrawable(drawable, 0.6666667f);
            }
            imageView.setImageDrawable(dimmedDrawable);
        }
        // Unlike bindItem's inline branches, this path null-checks every view, so icon layouts may
        // omit any of them.
        TextView textView2 = this.headerTextView;
        if (textView2 != null) {
            textView2.setText(item.title);
        }
        TextView textView3 = this.secondaryTextView;
        if (textView3 != null) {
            CharSequence charSequence = item.subtitle;
            boolean z;
            if (charSequence == null || charSequence.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            textView3.setVisibility(z ? 8 : 0);
            if (!z) {
                textView3.setText(charSequence);
            }
        }
    }
}
