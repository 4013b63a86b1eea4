package app.core;

import java.util.ArrayList;

/** Lists the launcher's items: the apps, and the other items (shortcuts) shown with them. */
public interface AppProvider {
    ArrayList getItems();

    ArrayList getExtraItems();
}
