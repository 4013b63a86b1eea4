package app.core;

/** Points a deferred survey update at the model whose action it calls. */
public final class SurveyCallbackHolder {
    public final SurveyModel owner;

    public SurveyCallbackHolder(SurveyModel owner) {
        this.owner = owner;
    }
}
