/*
 * Callback that receives a LoadResult and supplies a default value.
 */
package app.core;

public interface Loader {
   void onResult(LoadResult result);

   /**
    * The loader argument is ignored; every implementation that does not override this returns
    * UnitValue.INSTANCE.
    */
   default Object getDefaultValue(DrawableLoader loader) {
      return UnitValue.INSTANCE;
   }
}
