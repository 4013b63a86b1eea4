package app.core;

/**
 * An app as an entry of the launcher's lists.
 */
public class AppListItem extends ListItem {
}
