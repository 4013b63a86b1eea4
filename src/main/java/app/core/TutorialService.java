package app.core;

import android.content.Context;

import androidx.core.view.OneShotPreDrawListener;

import dralalio.launcher.ui.HomeActivity;

import org.koin.core.context.GlobalContext;

/**
 * The launcher's tutorial service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context. The secret command "tutorial" starts its tutorial
 * ({@link #start}); it is the TutorialRunner the command asks for.
 */
public final class TutorialService {
    public final Context context;

    public TutorialService(Context context) {
        this.context = context;
    }

    /**
     * Shows the scrollbar tutorial on home: the drawer opens and a hand slides along its alphabet
     * scrollbar ({@link ScrollbarTutorial}) until the user presses the letters; skipIntro leaves
     * out the sweep over the letters before the hand comes.
     */
    public void start(HomeScreenController controller, boolean skipIntro) {
        HomeActivity activity = controller.getActivity();
        activity.pages.open(PageType.ALL);
        FastScrollController scrollbar = activity.fastScrollController;
        // The hand comes once the drawer's scrollbar is laid out, so it slides over the letters.
        OneShotPreDrawListener.add(scrollbar.scrollbarView, () -> show(scrollbar, skipIntro));
        scrollbar.scrollbarView.requestLayout();
    }

    private void show(FastScrollController scrollbar, boolean skipIntro) {
        ScrollbarTutorial tutorial = new ScrollbarTutorial(scrollbar, scrollbar.scrollbarView,
                GlobalContext.INSTANCE.get().get(TypeKeys.of(AnimationFactory2.class), null, null));
        // The hand drags along the letters' column as a finger would.
        scrollbar.touchX = scrollbar.letterBounds.centerX();
        scrollbar.isDragging = true;
        scrollbar.activeSection = tutorial;
        scrollbar.updateVisibility();
        if (skipIntro) {
            tutorial.loopAnimator.end();
        }
    }
}
