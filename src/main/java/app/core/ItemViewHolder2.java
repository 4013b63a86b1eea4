package app.core;

import android.view.View;

public abstract class ItemViewHolder2 extends BindableViewHolder {
   public ItemViewHolder2(View itemView) {
      super(itemView);
   }

   /**
    * Any item that is not a PreviewItem throws on the cast.
    */
   @Override
   public final void bind(Object item) {
      this.bindItem((PreviewItem) item);
   }

   public abstract void bindItem(PreviewItem item);

   /** Gives the adapter position this row shows now, for a decoration that follows the row. */
   public java.util.function.IntSupplier createOffsetProvider() {
      return this::getBindingAdapterPosition;
   }
}
