// Stand-in for androidx.media3:media3-exoplayer (not served by Maven Central): only the members the
// launcher calls.
package androidx.media3.exoplayer;

/** Stand-in for media3's DefaultRenderersFactory. */
public class DefaultRenderersFactory implements RenderersFactory {
    public final android.content.Context context;

    public DefaultRenderersFactory(android.content.Context context) {
        this.context = context;
    }
}
