/*
 * Pairs a CountDownLatch with an optional subscriber and gives the pair value semantics, with
 * equals, hashCode and toString all built from those same two fields.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
   public final CountDownLatch latch;
   /**
    * Mutable and may be null; hashCode reads it, so assign it before the Dependency is used as a
    * hash key.
    */
   public DependencySubscriber subscriber;

   public Dependency(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof Dependency) {
            Dependency dependency = (Dependency)other;
            if(!this.latch.equals(dependency.latch) || !ObjectsUtil.areEqual(this.subscriber, dependency.subscriber)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int latchHash = this.latch.hashCode();
      DependencySubscriber subscriber = this.subscriber;
      int subscriberHash;
      // A null subscriber hashes as 0, leaving 31 times the latch hash.
      if(subscriber == null) {
         subscriberHash = 0;
      } else {
         subscriberHash = subscriber.hashCode();
      }

      return subscriberHash + latchHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Dependency(latch=");
      builder.append(this.latch);
      builder.append(", subscriber=");
      builder.append(this.subscriber);
      builder.append(')');
      return builder.toString();
   }
}
