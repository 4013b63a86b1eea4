package app.core;

/** An item of the wallpaper screens (a wallpaper, a collection, ...). */
public interface ItemModel {
}
