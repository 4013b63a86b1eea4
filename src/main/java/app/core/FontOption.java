package app.core;

/** A font the font chooser offers: the key of its row, and what is applied when it is picked. */
public interface FontOption {
}
