/*
 * Collects offload capability flags and builds an OffloadSupport, rejecting combinations where
 * secondary flags are set without format support.
 */
package app.core;

public final class OffloadSupportBuilder {
   public boolean gaplessSupported;
   public boolean formatSupported;
   public boolean spatialSupported;
   public int mode;

   public OffloadSupportBuilder() {
      mode = 0;
   }

   public OffloadSupport build() {
      // Gapless or spatial support means nothing without format support, so that case is logged
      // and yields null.
      if(!this.formatSupported && (this.gaplessSupported || this.spatialSupported)) {
         CoroutineErrors.logError("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
         return null;
      }

      return new OffloadSupport(this);
   }

   public OffloadSupportBuilder(int unused) {}
}
