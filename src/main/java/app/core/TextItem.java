package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * A text card of the wallpaper collection: a title and a description (string resources, 0 for
 * no description) and the tint of its icon (0: the presenter's default colour).
 */
public final class TextItem implements PreviewItem {
    public final int titleRes;
    public final int descriptionRes;
    public final int tint;

    public TextItem(int titleRes, int descriptionRes, int tint) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.tint = tint;
    }

    public TextModel toModel(Context context) {
        return new TextModel(context.getText(titleRes), descriptionRes != 0 ? context.getText(descriptionRes) : null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.section_card_text;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof TextItem && ((TextItem) other).titleRes == titleRes;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return areItemsTheSame(other) && ((TextItem) other).descriptionRes == descriptionRes && ((TextItem) other).tint == tint;
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
