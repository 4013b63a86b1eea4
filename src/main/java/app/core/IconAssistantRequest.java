package app.core;

/**
 * Asks the icon assistant to restore the icons stored for an icon pack.
 */
public class IconAssistantRequest {
    public final String iconPackId;

    public IconAssistantRequest(String iconPackId) {
        this.iconPackId = iconPackId;
    }
}
