package app.core;

/**
 * The onboarding "get used to it" screen (tag "onboarding_get_used_to_it"). Its Compose content
 * (ChartLayout, ShapeRenderer) is not in the build yet, so the screen has no content of its own.
 */
public class GetUsedToItFragment extends BaseFragment {
    public GetUsedToItFragment() {
        super(0);
    }
}
