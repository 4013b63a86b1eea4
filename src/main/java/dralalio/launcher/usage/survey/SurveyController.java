package dralalio.launcher.usage.survey;

import app.core.SurveyRepository;

/** Takes the user's survey answers (ThemeFileReader 22) and stores them in {@link #repository}. */
public final class SurveyController {
    public final SurveyRepository repository;

    public SurveyController(SurveyRepository repository) {
        this.repository = repository;
    }
}
