/*
 * Holds four references passed in at construction. All fields are final, so a binding never
 * changes which objects it points to.
 */
package app.core;

public final class DialogBinding {
   public final CacheConfig host;
   public final BindingContext context;
   public final FeatureHost state;
   public final ListLoader callbacks;

   public DialogBinding(CacheConfig host, BindingContext context, FeatureHost state,
         ListLoader callbacks) {
      this.host = host;
      this.context = context;
      this.state = state;
      this.callbacks = callbacks;
   }
}
