package app.core;

/**
 * The type the survey store is also bound under in the dependency graph.
 */
public interface SurveyRepository {
}
