package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

/** The user's answer to a survey question: the question (its type and reference) and the answer picked. */
public final class SurveyAnswer {
    public final SurveyQuestionType questionType;
    public final String questionReference;
    public final SurveyResponseType answer;

    public SurveyAnswer(SurveyQuestionType questionType, String questionReference, SurveyResponseType answer) {
        this.questionType = questionType;
        this.questionReference = questionReference;
        this.answer = answer;
    }
}
