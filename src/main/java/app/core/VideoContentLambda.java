package app.core;

import android.view.View;

/**
 * Fills in a video sheet's content (kind 5) once inflated: the video's view is labelled with the
 * video's link and id, tapping it hands the view to the open callback (a two-argument function of
 * an item and the view), and the player pauses when the view goes away.
 */
public final class VideoContentLambda implements CoroutineFunction {
    public final AudioFocusHolder player;
    public final UrlParser url;
    public final String videoId;
    public final kotlin.jvm.functions.Function2 onOpen;
    public final int kind;

    public VideoContentLambda(AudioFocusHolder player, UrlParser url, String videoId, kotlin.jvm.functions.Function2 onOpen, int kind) {
        this.player = player;
        this.url = url;
        this.videoId = videoId;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object content, Object continuation) {
        View view = (View) content;
        view.setContentDescription(videoId + " " + url);
        view.setOnClickListener(clicked -> onOpen.invoke(null, clicked));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
                player.pause();
            }
        });
        return UnitValue.INSTANCE;
    }
}
