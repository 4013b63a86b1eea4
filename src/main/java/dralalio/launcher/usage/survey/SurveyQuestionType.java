package dralalio.launcher.usage.survey;

/**
 * What a survey question asks about; stored as the Survey table's question_type (its ordinal).
 */
public enum SurveyQuestionType {
    /** How satisfied the user is with their phone (the well-being survey). */
    PHONE_SATISFACTION,
    /** How aware the usage breaker made the user of their app use. */
    USAGE_BREAKER_AWARENESS,
    /** Free-text feedback on the usage breaker. */
    USAGE_BREAKER_OTHER_FEEDBACK,
    /** How much the usage breaker helped the user reduce unwanted phone use. */
    USAGE_BREAKER_REDUCE_UNWANTED,
    /** How the user's phone use feels since using the usage breaker. */
    USAGE_BREAKER_PHONE_USAGE_AFTER,
    /** Whether the user will keep using the usage breaker. */
    USAGE_BREAKER_CONTINUE,
    /** What the user would change about the usage breaker (several answers). */
    USAGE_BREAKER_IMPROVEMENTS,
    /** Whether the user uses an app (the reference: its package) more than they would like. */
    UNWANTED_APP_USE
}
