package dralalio.launcher.ui;

/**
 * What the home screen shows right now: whether it is hidden (another screen covers it) and
 * whether a panel is pinned over it.
 */
public final class HomeUiState {
    public final boolean hidden;
    public final boolean pinned;

    public HomeUiState(boolean hidden, boolean pinned) {
        this.hidden = hidden;
        this.pinned = pinned;
    }
}
