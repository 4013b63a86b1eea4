package dralalio.launcher.text;

/** The user's text settings: how much larger or smaller than normal the launcher draws text. */
public interface TextSettings {
    /** The factor text sizes are multiplied by (1 for the normal size). */
    float getTextScale();
}
