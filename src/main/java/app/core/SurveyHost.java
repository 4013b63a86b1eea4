package app.core;

/** The host of a survey screen. */
public class SurveyHost extends ScreenHost {
    public SurveyHost(Object controller) {
        super(controller);
    }
}
