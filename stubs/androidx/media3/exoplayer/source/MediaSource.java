// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

/** Stand-in for media3's MediaSource: the media a player is prepared with. */
public interface MediaSource {
    MediaItem getMediaItem();
}
