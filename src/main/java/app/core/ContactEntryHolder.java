package app.core;

import android.content.Context;

import dralalio.launcher.icon.IconShape;

/**
 * A contact search result row and what its avatar is made from: the contact, its lookup key and
 * name, the seed of its tile colour, the colours, the tile shape and the icon provider that draws
 * the avatar.
 */
public final class ContactEntryHolder {
    public final ContactEntry owner;
    public final Context context;
    public final String lookupKey;
    public final String displayName;
    public final int colorSeed;
    public final ColorProvider colorProvider;
    public final IconShape tileStyle;
    /** A {@link DefaultIconProvider}. */
    public final Object imageSource;

    public ContactEntryHolder(ContactEntry owner, Context context, ColorProvider colorProvider, IconShape tileStyle, Object imageSource) {
        this.owner = owner;
        this.context = context;
        this.lookupKey = owner.lookupKey;
        this.displayName = owner.displayName;
        this.colorSeed = (int) owner.id;
        this.colorProvider = colorProvider;
        this.tileStyle = tileStyle;
        this.imageSource = imageSource;
    }
}
