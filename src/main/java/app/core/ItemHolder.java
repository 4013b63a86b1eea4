package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a list: RecyclerView's view holder around the row's view. */
public class ItemHolder extends RecyclerView.ViewHolder {
    /** The item the row shows; null until the row is bound. */
    public LauncherItem item;
    /** The row's view (the holder's itemView). */
    public final View root;
    /** For a conversation line under a notification: the sender's icon, the text and the sender's name. */
    public android.widget.ImageView iconView;
    public android.widget.TextView textView;
    public android.widget.TextView labelView;
    /** The icon provider ({@link DefaultIconProvider}) the row's images are drawn with, and the wallpaper repository it shows from. */
    public Object imageSource;
    public Object repository;
    /** Where the row's work runs (the main thread). */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    /** Reports what fails in the row's work. */
    public ErrorReporter background = new ErrorReporter();

    public ItemHolder(View itemView) {
        super(itemView);
        this.root = itemView;
    }

    /** A conversation line under a notification; its icon is sized as popup icons are ({@code store}, the icon sizes). */
    public ItemHolder(PersistenceStore store, View itemView) {
        super(itemView);
        this.root = itemView;
        this.iconView = itemView.findViewById(dralalio.launcher.R.id.icon);
        this.textView = itemView.findViewById(dralalio.launcher.R.id.text);
        this.labelView = itemView.findViewById(dralalio.launcher.R.id.label);
        if (store instanceof IconSizeManager && iconView != null) {
            ((IconSizeManager) store).applyIconSize(iconView, ActionType.POPUP);
        }
    }

    /** Whether the row may be recycled; a row that is animating is kept from recycling. */
    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }

    /** Whether the row's item was removed from the list (it is leaving, not moving). */
    public boolean isInFlight() {
        return androidx.recyclerview.widget.RecyclerViewInternals.isRemoved(this);
    }
}
