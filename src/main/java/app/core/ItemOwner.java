package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entries that watch it.
 */
public class ItemOwner {
    public final List<Object> observers = new ArrayList<>();
}
