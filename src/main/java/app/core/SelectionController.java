package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A multi-selection of items (at most five, see LauncherSetupCoroutine 0): the selected items in
 * selection order, the state shown while something is selected ({@link #currentState} is null when
 * nothing is), the renderer that redraws an item and the dialogs that confirm a selection.
 */
public class SelectionController {
    public final CoroutineScope scope;
    public final SelectionDialogs dialogs;
    public final Object renderer;
    public final Object selectedState;
    public final Set<SelectableItem> selectedItems = new LinkedHashSet<>();
    public Object currentState;
    /** Told the current state after each change; may be null. */
    public Function1<Object, Object> onSelectionChanged;

    public SelectionController(CoroutineScope scope, SelectionDialogs dialogs, Object renderer, Object selectedState) {
        this.scope = scope;
        this.dialogs = dialogs;
        this.renderer = renderer;
        this.selectedState = selectedState;
    }

    /** Redraws {@code item} in its current selected or unselected look. */
    public void refreshItem(SelectableItem item, Object renderer) {
        if (renderer instanceof SelectionRenderer) {
            ((SelectionRenderer) renderer).render(item, selectedItems.contains(item));
        }
    }

    public void notifySelectionChanged() {
        Function1<Object, Object> listener = this.onSelectionChanged;
        if (listener != null) {
            listener.invoke(currentState);
        }
    }
}
