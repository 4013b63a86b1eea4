/*
 * A list row backed by a non-empty list of icon holders. Binding only shows or hides the row
 * according to settings.visible. A click opens an ItemSelection pairing this row's item with the
 * first list element, and a long click forwards to the listener's onAction.
 */
package app.core;

import android.view.View;

import java.util.List;

public final class ChoicePreference extends AdapterItem implements ClickableItem {
   public final AbstractIconHolder item;
   public final List items;
   public final PrefsStore listener;
   public final ViewSettings settings;
   public final SimpleVersionSpec version;

   public ChoicePreference(AbstractIconHolder item, List items, PrefsStore listener, ViewSettings settings) {
      super(57, 412316860426L);
      this.item = item;
      this.items = items;
      this.listener = listener;
      this.settings = settings;
      this.version = new SimpleVersionSpec(1, 0, 6, 0);
      // An empty list is rejected here because handleClick reads the first element without
      // checking.
      if(items.isEmpty()) {
         Failures2.throwIllegalArgument("Failed requirement.");
         throw null;
      }
   }

   @Override
   public int getViewType() {
      return 0;
   }

   @Override
   public void bind(ItemHolder holder) {
      ViewUtils.setVisible(holder.root, this.settings.visible);
   }

   @Override
   public boolean handleClick(ItemNavigator navigator, ItemHolder holder, View view) {
      // The first list element is taken as the current choice, whatever the list's size.
      AbstractIconHolder current = (AbstractIconHolder)CollectionHelpers.first(this.items);
      ItemNavigator.open(navigator, new ItemSelection(this.item, current));
      return true;
   }

   @Override
   public VersionSpec getVersion() {
      return this.version;
   }

   @Override
   public int compareTo(Object other) {
      // Other must be an AdapterItem, or the cast throws ClassCastException.
      return this.compareWith((AdapterItem)other);
   }

   @Override
   public String toString() {
      return StringHelpers.concat("Pwphsi(i=", CollectionHelpers.joinToString(this.items, null, null, null, null, 63), ")");
   }

   @Override
   public void handleLongClick(ItemBinder binder, ItemHolder holder, View view) {
      this.listener.onAction();
   }
}
