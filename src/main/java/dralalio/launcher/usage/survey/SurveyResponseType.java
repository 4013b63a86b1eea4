package dralalio.launcher.usage.survey;

/**
 * One answer a survey question offers; stored as the Survey table's answer (its ordinal). The
 * first six form the satisfaction scale, the next six the how-much scale; then come the
 * feeling-since answers, yes/maybe/no and the usage breaker improvements.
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
    EXTREMELY,
    MORE_MINDFUL,
    NO_CHANGE,
    MORE_FRUSTRATING,
    YES,
    MAYBE,
    NO,
    NEED_CLARITY,
    WANT_FEEDBACK,
    MORE_INTRUSIVE,
    LESS_INTRUSIVE,
    MORE_CONTROL
}
