package app.core;

import java.util.List;

/**
 * Presents a list of {@link AdapterItem}s in rows (the settings lists); its binder is the list's
 * {@link ItemBinder}.
 */
public class ViewPresenter extends PresenterBase {
    public ViewPresenter(List<AdapterItem> items, ItemBinder binder) {
        super(items, binder);
    }
}
