/*
 * Copies the keys of a holder's collected children into a list, keeping only the keys the filter
 * accepts and preserving their order.
 */
package app.core;

import java.util.List;

public final class WidgetFilter {
   public final WidgetSource source;
   public final WidgetList items;

   public WidgetFilter(BoundsHolder holder, ItemFilter filter) {
      this.source = holder.source;
      List children = BoundsHolder.collect(4, holder);
      // The list is sized for the case where every child passes. With no children it stays empty.
      this.items = new WidgetList(children.size());
      int index = 0;

      for(int count = children.size(); index < count; ++index) {
         BoundsHolder child = (BoundsHolder)children.get(index);
         if (filter.accept(child.key)) {
            this.items.add(child.key);
         }
      }

   }
}
