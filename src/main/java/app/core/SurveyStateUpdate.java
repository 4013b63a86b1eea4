/*
 * Runs as a zero-argument Lambda that ends a survey run. It clears the model state's running flag,
 * records the captured start and end times, and then passes the updated state to the callback
 * owner's action, if one is set. That action is read only when invoke runs.
 */
package app.core;

import kotlin.Unit;

public final class SurveyStateUpdate extends kotlin.jvm.internal.Lambda implements Factory {
    public final SurveyModel model;
    public final long startTime;
    public final long endTime;
    public final SurveyCallbackHolder callback;

    public SurveyStateUpdate(SurveyModel model, long startTime, long endTime, SurveyCallbackHolder callback) {
        super(0);
        this.model = model;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SurveyModel surveyModel = this.model;
        surveyModel.getState().running = false;
        surveyModel.getState().startTime = this.startTime;
        surveyModel.getState().endTime = this.endTime;

        Action action = this.callback.owner.getAction();
        // When no action is set, the state is still updated and nothing is notified.
        if (action != null) {
            action.invoke(surveyModel.getState());
        }
        return Unit.INSTANCE;
    }
}
