/*
 * Immutable holder for one audio track's description: its format, a second format, an index and
 * count, DRM init data and metadata. isRawAudio classifies a holder by the primary format's sample
 * MIME type.
 */
package app.core;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import java.util.Objects;

public final class AudioTrackInfo {
   public final Format format;
   public final Format otherFormat;
   public final int index;
   public final int count;
   public final DrmInitData drmInitData;
   public final Metadata metadata;

   public AudioTrackInfo(Format format, Format otherFormat, int index, int count,
         DrmInitData drmInitData, Metadata metadata) {
      this.format = format;
      this.otherFormat = otherFormat;
      this.index = index;
      this.count = count;
      this.drmInitData = drmInitData;
      this.metadata = metadata;
   }

   /**
    * Objects.equals makes a null sampleMimeType count as not raw instead of throwing; a null info
    * or null format still throws.
    */
   public static boolean isRawAudio(AudioTrackInfo info) {
      return Objects.equals(info.format.sampleMimeType, "audio/raw");
   }
}
