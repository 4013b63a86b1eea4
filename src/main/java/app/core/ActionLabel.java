/*
 * Names each action of an item's details dialog together with the string it is logged under;
 * ActionLogger.invoke takes that string as its mode.
 */
package app.core;

/**
 * The actions of an item's details dialog, in the order the dialog's handler switches on them.
 * {@link #mode} is the name the action is logged under.
 */
public enum ActionLabel {
    /**
     * Each constant's mode is its name in lowercase, so a new constant should keep that pattern.
     */
    HEADER("header"),
    PLAY_STORE("play_store"),
    EDIT("edit"),
    EDIT_POP_UP("edit_pop_up"),
    MUTE_BLACKLIST_ADD("mute_blacklist_add"),
    MUTE_BLACKLIST_REMOVE("mute_blacklist_remove"),
    BLACKLIST_REMOVE("blacklist_remove"),
    FAVORITES_ADD("favorites_add"),
    SHORTCUT_ADD("shortcut_add"),
    SHORTCUT_ADD_POP_UP("shortcut_add_pop_up"),
    FAVORITES_EDIT("favorites_edit"),
    FAVORITES_ADD_POP_UP("favorites_add_pop_up"),
    FAVORITES_REMOVE("favorites_remove"),
    APP_INFO("app_info"),
    USAGE_STATS("usage_stats"),
    ADD_TO_CATEGORY("add_to_category"),
    BLACKLIST_ADD("blacklist_add"),
    SECTION("section"),
    UNINSTALL("uninstall"),
    REFRESH("refresh"),
    MEDIA_EXPANDED("media_expanded"),
    PROFILE("profile"),
    POP_UP_CLOSE("pop_up_close"),
    POP_UP_OPEN("pop_up_open"),
    REMOVE_FROM_GROUP("remove_from_group"),
    FAB_ICON_LAUNCHER("fab_icon_launcher"),
    FAB_ICON_DEFAULT("fab_icon_default"),
    FAB_ICON_CHARACTERS("fab_icon_characters"),
    RENAME("rename"),
    RESET_LABEL("reset_label"),
    SHORTCUT_ADD_GROUP("shortcut_add_group"),
    UNINSTALL_POP_UP("uninstall_pop_up"),
    SHOW_PRIMARY("show_primary"),
    SHOW_SECONDARY("show_secondary"),
    FAB_ICON("fab_icon"),
    EDIT_DONE("edit_done"),
    DIVIDER("divider"),
    EDIT_PARENT_POP_UP("edit_parent_pop_up"),
    PROFILE_POP_UP("profile_pop_up"),
    BLACKLIST_ADD_POP_UP("blacklist_add_pop_up"),
    EXTRACT_APK("extract_apk"),
    PRO_TOGGLE("pro_toggle"),
    SETTINGS("settings"),
    OPEN("open");

    /**
     * For example, FAB_ICON_LAUNCHER holds "fab_icon_launcher", which ActionLogger puts under the
     * "action" key of the item_details_action event, next to the screen and the code.
     */
    public final String mode;

    ActionLabel(String mode) {
        this.mode = mode;
    }
}
