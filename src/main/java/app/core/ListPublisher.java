package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Publishes a list to its observers: each new list is turned into {@link #items} by the item
 * builder, then the observers are told (ThemeFileReader 1).
 */
public final class ListPublisher {
    public List items;
    public final ListObserverRegistry observerRegistry = new ListObserverRegistry();
    private final Function1<List, List> itemBuilder;

    public ListPublisher(Function1<List, List> itemBuilder) {
        this.itemBuilder = itemBuilder;
    }

    /** The items shown for {@code list}. */
    public List buildItems(List list) {
        return itemBuilder.invoke(list);
    }
}
