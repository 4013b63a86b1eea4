package app.core;

import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The drawer as the fast scrollbar sees it: the flows it follows (sections, items, layout,
 * style), the list state, the items visible now, whether a search filter is on, a hint waiting to
 * be shown, and which owners hold the scrollbar active.
 */
public final class DrawerModel {
    public final DrawerState drawerState;
    public final Flow sectionsFlow;
    public final Flow itemsFlow;
    public final Flow layoutFlow;
    public final Flow styleFlow;
    public final MutableStateFlow pendingHint = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow scrollbarActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public boolean filtering;
    public ItemList visibleItems;
    private final Set<Object> activeOwners = new HashSet<>();

    public DrawerModel(DrawerState drawerState, Flow sectionsFlow, Flow itemsFlow, Flow layoutFlow, Flow styleFlow) {
        this.drawerState = drawerState;
        this.sectionsFlow = sectionsFlow;
        this.itemsFlow = itemsFlow;
        this.layoutFlow = layoutFlow;
        this.styleFlow = styleFlow;
    }

    /** Marks {@code owner} as holding the scrollbar active or not. */
    public void setScrollbarActive(Object owner, boolean active) {
        if (active) {
            activeOwners.add(owner);
        } else {
            activeOwners.remove(owner);
        }
        scrollbarActive.setValue(!activeOwners.isEmpty());
    }

    /** Leaves the search: clears the query and the filter. */
    public void reset() {
        drawerState.activeQuery = null;
        drawerState.shownQuery = null;
        filtering = false;
    }
}
