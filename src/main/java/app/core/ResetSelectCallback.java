/*
 * A callback with two hooks: one that takes no arguments and one that takes a Selection.
 */
package app.core;

public interface ResetSelectCallback {
   void items();

   void source(Selection selection);
}
