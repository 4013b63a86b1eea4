package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu (AppCompat's MenuBuilder) that knows the menu at the top of its cascade. */
public class MenuNode extends MenuBuilder {
    public MenuNode(Context context) {
        super(context);
    }

    /** The top menu this one opens from; a menu that opens from none is its own root. */
    public MenuNode getRoot() {
        MenuBuilder root = getRootMenu();
        return root instanceof MenuNode ? (MenuNode) root : this;
    }
}
