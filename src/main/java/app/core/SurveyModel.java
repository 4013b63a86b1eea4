package app.core;

/** Holds a survey run's state and the action told when that state changes. */
public final class SurveyModel {
    private final SurveyRunState state = new SurveyRunState();
    private Action action;

    public SurveyRunState getState() {
        return state;
    }

    /** The action given the state when a run finishes, or null. */
    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
