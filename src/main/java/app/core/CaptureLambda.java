package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import dralalio.launcher.theming.ThemeHost;

import kotlin.coroutines.Continuation;

/**
 * Lambdas of sheet rows and buttons, by kind. Kinds 1 and 2 are the icons of the Anycons Dots
 * options (a shape, a colour palette): called with the sheet's context, they give a tile of the
 * option's first letter on the theme's accent colour. Kind 11 is the button that opens the mail
 * app of a {@link MailContext} with its intent (called as a button: dialog, view).
 */
public final class CaptureLambda implements ButtonClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CaptureLambda(Object first, Object second, Object third, Continuation continuation, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public CaptureLambda(Object first, Object second, Continuation continuation, int kind) {
        this(first, second, null, continuation, kind);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 1:
            case 2:
                return optionIcon((Context) p1);
            case 11:
                ((MailContext) first).open((Intent) second);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No capture lambda " + kind);
        }
    }

    private Drawable optionIcon(Context context) {
        BackupRepository repository = (BackupRepository) first;
        int accent = ((ThemeHost) repository.wallpapers).colors().accent;
        String name = context.getString(kind == 1
                ? ((dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape) third).getNameRes()
                : ((dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette) third).getNameRes());
        return new LetterTileDrawable(StringHelpers.take(1, name), new TileColor(accent), null, 4);
    }
}
