/*
 * A mutable holder that pairs a value and an integer tag with a fixed owner.
 */
package app.core;

public final class TaggedValue {
   public final TagOwner owner;
   public int tag;
   public Object value;

   public TaggedValue(TagOwner owner, int tag, Object value) {
      this.owner = owner;
      this.tag = tag;
      this.value = value;
   }
}
