// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls.
package androidx.media3.exoplayer;

/** Stand-in for media3's LoadControl (a player tuning the stand-in player ignores). */
public interface LoadControl {
}
