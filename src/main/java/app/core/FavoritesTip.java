package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

/**
 * The highlight-favourites tip after the first start: once the first-start screen has left home,
 * {@link HighlightFavoritesDialog} dims home around its favourites and says that they stay there.
 */
public final class FavoritesTip {
    private FavoritesTip() {
    }

    /** Shows the tip on home once its first-start screen is gone. */
    public static void showAfterFirstStart(HomeActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") == null) {
            show(activity);
            return;
        }
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof OnboardingFragment) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    show(activity);
                }
            }
        }, false);
    }

    private static void show(HomeActivity activity) {
        View favorites = activity.findViewById(R.id.favorites_list);
        ViewGroup container = activity.getContentContainer();
        new HighlightFavoritesDialog(activity, new DialogParams(null), new CacheConfig(), R.color.highlight_favorites_scrim,
                (height, width, padding) -> {
                    Rect bounds = new Rect();
                    favorites.getDrawingRect(bounds);
                    container.offsetDescendantRectToMyCoords(favorites, bounds);
                    bounds.inset(-padding, -padding);
                    return bounds;
                });
    }
}
