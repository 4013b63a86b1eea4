/*
 * Holds two shared property keys, one built from one name and one from two.
 */
package app.core;

public abstract class SurveyTags {
    public static final PropertyKeys SURVEY_EF = PropertyKeys.of("ef");
    public static final PropertyKeys SURVEY_TY = PropertyKeys.of("ty", "v");
}
