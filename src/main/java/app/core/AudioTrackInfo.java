package app.core;

import java.util.Objects;

public final class AudioTrackInfo {
   public final TrackFormat format;
   public final TrackFormat otherFormat;
   public final int index;
   public final int count;
   public final SettingsSnapshot drmInitData;
   public final TrackMetadata metadata;

   public AudioTrackInfo(TrackFormat format, TrackFormat otherFormat, int index, int count,
         SettingsSnapshot drmInitData, TrackMetadata metadata) {
      this.format = format;
      this.otherFormat = otherFormat;
      this.index = index;
      this.count = count;
      this.drmInitData = drmInitData;
      this.metadata = metadata;
   }

   public static boolean isRawAudio(AudioTrackInfo info) {
      // A null MIME type counts as not raw, but format itself must be non-null.
      return Objects.equals(info.format.sampleMimeType, "audio/raw");
   }
}
