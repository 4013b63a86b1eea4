package dralalio.launcher.usage.survey;

/**
 * One answer a survey question offers; stored as the Survey table's answer (its ordinal). The
 * first six form the satisfaction scale, the last six the how-much scale.
 */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    NOT_AT_ALL,
    SLIGHTLY,
    SOMEWHAT,
    MODERATELY,
    VERY,
    EXTREMELY
}
