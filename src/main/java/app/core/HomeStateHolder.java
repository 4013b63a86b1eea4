package app.core;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * The state of a screen that actions run against ({@link CoroutineDispatcher2}), and the dialogs
 * shown over a screen: {@link #resolve} builds one and shows it.
 */
public abstract class HomeStateHolder implements CoroutineDispatcher2 {
    /**
     * Builds a dialog with build (which fills a {@link DialogBuilder}) and shows it over the
     * screen; nothing when the screen is not an activity.
     */
    public static void resolve(Object screen, kotlin.jvm.functions.Function1 build) {
        if (!(screen instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) screen;
        DialogBuilder builder = new DialogBuilder(new DialogHost(), activity, new AnimationFactory());
        build.invoke(builder);
        kotlinx.coroutines.CoroutineScope scope = activity instanceof LifecycleOwner
                ? PreviewTag.scopeOf((LifecycleOwner) activity)
                : kotlinx.coroutines.CoroutineScopeKt.MainScope();
        DialogPresenter.INSTANCE.show(activity, builder, scope, result -> kotlin.Unit.INSTANCE);
    }
}
