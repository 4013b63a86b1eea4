package app.core;

import java.util.List;

/**
 * Builds a survey from its questions: the questions in order, leaving out those not asked (null
 * slots), as Kotlin's listOfNotNull does.
 */
public final class SurveyFactory {
    private SurveyFactory() {
    }

    public static List<SurveyQuestion> create(SurveyQuestion[] questions) {
        return kotlin.collections.ArraysKt.filterNotNull(questions);
    }
}
